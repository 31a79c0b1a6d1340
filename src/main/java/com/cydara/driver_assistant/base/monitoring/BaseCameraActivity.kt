/*
 * Turns MediaPipe face-landmark and eye-aspect-ratio packets into driver-state callbacks for
 * subclasses: eyes closed, eyes open, face lost and face found. setSidePackets passes
 * preference-driven settings to the graph once, and onCameraStarted calls it. setupView registers
 * the packet callbacks. Ratio packets update the two ear fields and restart a one-second face-lost
 * watchdog on the main-thread handler. Landmark packets become Frame objects kept in a rolling
 * time window and posted as NewFramesDetectedAction.
 */
package com.cydara.driver_assistant.base.monitoring

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.preference.PreferenceManager
import com.cydara.driver_assistant.features.monitoring.NewFramesDetectedAction
import com.cydara.driver_assistant.model.entity.api.Frame
import com.cydara.driver_assistant.model.entity.api.Landmark
import com.cydara.driver_assistant.util.Preference
import com.google.mediapipe.apps.basic.MainActivity
import com.google.mediapipe.formats.proto.LandmarkProto.NormalizedLandmarkList
import com.google.mediapipe.framework.Packet
import com.google.mediapipe.framework.PacketGetter
import com.google.protobuf.InvalidProtocolBufferException

private const val TAG = "MainActivity"

/*  Side packet and stream names */
private const val FOCAL_LENGTH_STREAM_NAME = "focal_length_pixel"
private const val FACE_MASK_TYPE_NET = "face_mask_type_net"
private const val FACE_MASK_TYPE_DOT = "face_mask_type_dots"
private const val FACE_RENDER_IRIS = "face_render_iris"
private const val OUTPUT_LANDMARKS_STREAM_NAME = "face_landmarks_with_iris"
private const val EAR_THRESHOLD = "ear_threshold"
private const val RIGHT_EYE_ASPECT_RATIO = "right_eye_aspect_ratio"
private const val LEFT_EYE_ASPECT_RATIO = "left_eye_aspect_ratio"
/**
 * An eye counts as closed when its ratio is strictly below this value.
 */
private const val DEF_EAR_THRESHOLD = 0.11

abstract class BaseCameraActivity : MainActivity() {

    private var displayIris = false
    private var haveAddedSidePackets = false
    private var faceLost = true
    /**
     * Rolling window of recent frames: each landmark packet adds one and first drops those more
     * than TIME_LIMIT older than it.
     */
    private var frames = arrayListOf<Frame>()
    protected var landmarkList = arrayListOf<Landmark>()
    private val faceLostHandler = Handler(Looper.getMainLooper())
    /**
     * Runs only when no eye-aspect-ratio packet has arrived for 1000 ms. It then reschedules
     * itself, so faceLost repeats every second until packets resume, and faceFound fires again
     * when they do.
     */
    private val faceLostRunnable = object : Runnable {
        override fun run() {
            faceLost = true
            faceLost()
            restartFaceLostTimer()
        }
    }

    /**
     * Both ratios start at 1, so the eyes count as open until the graph reports otherwise.
     */
    private var earRight = 1f
    private var earLeft = 1f
    private var earThreshold = DEF_EAR_THRESHOLD

    abstract fun eyesClosed()
    abstract fun eyesOpen()
    abstract fun faceLost()
    abstract fun faceFound()

    /**
     * Repeats the comparison in setSidePackets without restarting. It is true only once side
     * packets were added and the stored mask or iris choice differs from the current preferences.
     */
    override fun isSettingsChanged(): Boolean {
        val selectedMask by Preference("face_effect", "face_net")
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val displayIris = preferences.getBoolean("display_iris", false)
        return (DEF_EAR_THRESHOLD != earThreshold ||
                selectedMask != faceEffect || displayIris != this.displayIris)
                && haveAddedSidePackets
    }

    private var faceEffect = ""
    override fun setSidePackets() {
        val selectedMask by Preference("face_effect", "face_net")

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val displayIris = preferences.getBoolean("display_iris", false)

        Log.d("BaseActivity", "selected_mask:$selectedMask")

        // When settings changed after the first setup, relaunches the activity with its own intent
        // so the graph is rebuilt with new side packets.
        if ((DEF_EAR_THRESHOLD != earThreshold ||
                    selectedMask != faceEffect || displayIris != this.displayIris)
            && haveAddedSidePackets) {
            finish()
            startActivity(intent)
        }

        if (!haveAddedSidePackets) {

            var focalLength = cameraHelper.focalLengthPixels
            // Fallback focal length when the camera does not report one
            if (focalLength == Float.MIN_VALUE) {
                focalLength = 956.00903f
            }

            if (focalLength != Float.MIN_VALUE) {
                val focalLengthSidePacket = processor.packetCreator.createFloat32(focalLength)
                val inputSidePackets: MutableMap<String, Packet> = HashMap()
                this.faceEffect = selectedMask
                this.displayIris = displayIris
                earThreshold = DEF_EAR_THRESHOLD

                inputSidePackets[FOCAL_LENGTH_STREAM_NAME] = focalLengthSidePacket

                val isFaceNet: Boolean
                val isFaceDot: Boolean
                // "face_none" and any unknown value both turn off the net and dot masks.
                when (selectedMask) {
                    "face_net" -> {
                        isFaceNet = true
                        isFaceDot = false
                    }
                    "face_dot" -> {
                        isFaceNet = false
                        isFaceDot = true
                    }
                    "face_none" -> {
                        isFaceNet = false
                        isFaceDot = false
                    }
                    else -> {
                        isFaceNet = false
                        isFaceDot = false
                    }
                }
                val isFaceNetSidePacket = processor.packetCreator.createBool(isFaceNet)
                val isFaceDotSidePacket = processor.packetCreator.createBool(isFaceDot)
                val isFaceIrisSidePacket = processor.packetCreator.createBool(displayIris)
                val earThresholdSidePacket = processor.packetCreator.createFloat64(DEF_EAR_THRESHOLD)

                inputSidePackets[FACE_MASK_TYPE_NET] = isFaceNetSidePacket
                inputSidePackets[FACE_MASK_TYPE_DOT] = isFaceDotSidePacket
                inputSidePackets[FACE_RENDER_IRIS] = isFaceIrisSidePacket
                inputSidePackets[EAR_THRESHOLD] = earThresholdSidePacket

                processor.setInputSidePackets(inputSidePackets)
                Log.d("BaseActivity", "sidepackets added")
                Log.d("BaseActivity", "focal lenght:$focalLength")
            }
            // The input side packets only set once, to change preference during the runtime,
            // activity must be restarted.
            haveAddedSidePackets = true
        }
        // Runs on every call, so the face-lost countdown starts when the camera starts, even
        // before any packet arrives.
        restartFaceLostTimer()
    }

    /**
     * Side packets are built here because the focal length comes from cameraHelper, which is read
     * once the camera has started.
     */
    override fun onCameraStarted(surfaceTexture: SurfaceTexture) {
        super.onCameraStarted(surfaceTexture)
        setSidePackets()
    }

    override fun setupView() {
        super.setupView()
        processor.addPacketCallback(
            RIGHT_EYE_ASPECT_RATIO
        ) { packet ->
            earRight = PacketGetter.getFloat32(packet)
            // Only the right-eye callback calls triggerFaceFound. The left-eye callback restarts
            // the watchdog but cannot end a face-lost state.
            triggerIfEyesClosed()
            restartFaceLostTimer()
            triggerFaceFound()
        }

        processor.addPacketCallback(
            LEFT_EYE_ASPECT_RATIO
        ) { packet ->
            earLeft = PacketGetter.getFloat32(packet)
            triggerIfEyesClosed()
            restartFaceLostTimer()
        }

        processor.addPacketCallback(
            OUTPUT_LANDMARKS_STREAM_NAME
        ) { packet ->
            val data = PacketGetter.getProtoBytes(packet)
            val landmarks: NormalizedLandmarkList?
            try {
                landmarks = NormalizedLandmarkList.parseFrom(data)
                if (landmarks == null) {
                    return@addPacketCallback
                }

                Log.d("BaseActivity", "Timestamp0 - " + packet.timestamp)
                // Convert before pruning: the new frame's timestamp is the reference for deciding
                // which old frames are too old.
                val frame = landmarksCallback(packet.timestamp, landmarks)
                val iterator = frames.iterator()

                //Removing frames older that TIME_LIMIT
                if (frames.size > 0) {

                    while (iterator.hasNext()) {
                        val current = iterator.next()
                        // Example: if the new frame is at 30,000,000 and an old one is at
                        // 5,000,000, the difference is 25,000,000. That is above TIME_LIMIT
                        // (20,000,000), so the old frame is removed. A difference exactly equal to
                        // the limit keeps the frame.
                        val timeDiff = frame.timestamp - current.timestamp
                        if (timeDiff > TIME_LIMIT) {
                            iterator.remove()
                            Log.v("BaseActivity", "Timediff - $timeDiff removing frame")
                        }
                    }
                }

                frames.add(frame)
                // The frames list object itself is passed, after pruning and with the new frame
                // appended.
                postAction(NewFramesDetectedAction(frames))

            } catch (e: InvalidProtocolBufferException) {
                Log.e("BaseActivity", "Couldn't Exception received - $e")
            }
        }
    }


    /**
     * Removing before posting keeps at most one pending run, so each packet pushes the deadline
     * back to a full 1000 ms.
     */
    private fun restartFaceLostTimer() {
        faceLostHandler.removeCallbacks(faceLostRunnable)
        faceLostHandler.postDelayed(faceLostRunnable, 1000)
    }

    private fun triggerFaceFound() {
        // faceFound fires only while the flag is set. The flag starts true, is cleared here and is
        // set again when the face is lost.
        if (faceLost) {
            faceLost = false
            faceFound()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("BaseActivity", "onPauseCalled")
        // The watchdog stops while paused. onResume does not restart it; it resumes with the next
        // ratio packet or setSidePackets call.
        faceLostHandler.removeCallbacks(faceLostRunnable)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Needs both eyes to agree. Example with threshold 0.11: left 0.08 and right 0.05 calls
     * eyesClosed; left 0.08 and right 0.20 calls neither, so the last reported state stands.
     */
    fun triggerIfEyesClosed() {
        if (isEyeClosed(earLeft) && isEyeClosed(earRight)) {
            eyesClosed()
        } else if (!isEyeClosed(earLeft) && !isEyeClosed(earRight)) {
            eyesOpen()
        }
    }

    fun isEyeClosed(ear: Float): Boolean {
        // The Double threshold is narrowed to Float to compare with the packet values. A ratio
        // exactly equal to it counts as open.
        return ear < earThreshold.toFloat()
    }


    /**
     * Copies each normalized landmark into a Landmark. Its i is its zero-based position in the
     * packet's list, so the indices follow the graph's output order.
     */
    private fun landmarksCallback(timestamp: Long, landmarks: NormalizedLandmarkList): Frame {
        val newFrame = Frame()
        newFrame.landmarks = arrayListOf()
        newFrame.timestamp = timestamp
        var index = 0
        for (landmark in landmarks.landmarkList) {
            val pose = Landmark()
            pose.i = index
            pose.x = landmark.x
            pose.y = landmark.y
            pose.z = landmark.z
            newFrame.landmarks!!.add(pose)
            index += 1
        }
        return newFrame
    }
}
