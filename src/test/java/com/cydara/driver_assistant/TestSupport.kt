/*
 * Shared helpers for the screen tests: starting activities, reading which screen they open,
 * driving the main looper, and building a monitoring screen's host and the face graph's output.
 * nextScreen consumes Robolectric's record of started intents, so each call returns the next one
 * or null. feed stamps frames from one module-level clock and pushes them through
 * FrameProcessor.current(), with pass between frames, so the receivers see rising packet
 * timestamps and matching main-looper time. field walks the class chain by reflection until some
 * class declares the name, and throws if none does.
 */
package com.cydara.driver_assistant

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.media.MediaPlayer
import androidx.preference.PreferenceManager
import com.cydara.driver_assistant.app.App
import com.cydara.driver_assistant.features.monitoring.MonitoringActivity
import com.google.mediapipe.components.FrameProcessor
import com.google.mediapipe.formats.proto.LandmarkProto.NormalizedLandmark
import com.google.mediapipe.formats.proto.LandmarkProto.NormalizedLandmarkList
import com.google.mediapipe.framework.Packet
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.TimeUnit

/** Shared steps of the screen tests: the app as Robolectric starts it from the manifest. */
val app: App get() = RuntimeEnvironment.getApplication() as App

fun prefs() = PreferenceManager.getDefaultSharedPreferences(app)

/**
 * commit writes synchronously, so the next screen that is built reads both flags.
 */
fun approveLegal() = prefs().edit()
    .putBoolean("PREFERENCE_IS_FIRST_APP_LAUNCH", false).putBoolean("PREFERENCE_LEGAL_APPROVED", true).commit()

/**
 * Moves the main-looper clock by millis and runs the tasks that come due; 0 runs only what is
 * already due.
 */
fun idle(millis: Long = 0) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

/** The simple class name of the next activity that [activity] started, or null. */
fun nextScreen(activity: Activity): String? =
    shadowOf(activity).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')

/** Creates, starts and resumes the activity that the manifest's MAIN/LAUNCHER intent resolves to. */
fun startLauncher(): ActivityController<Activity> {
    // setPackage limits resolution to this app's own activities.
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    // single() fails unless exactly one activity answers MAIN/LAUNCHER.
    val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent).setup()
}

/** Creates, starts and resumes the screen [cls] from its own intent. */
fun <T : Activity> openScreen(cls: Class<T>): T = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()

/**
 * The host a monitoring screen needs: camera and location granted, a light sensor, GPS on, sound
 * clips of 1 s, and animation frames only as the clock moves (the PiP highlight repeats forever).
 */
fun monitoringHost() {
    ShadowChoreographer.setPaused(true)
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT))
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
}

/** One output of the face graph at [micros]: both eye aspect ratios, then the face landmarks. */
fun graphFrame(ear: Float, micros: Long, leftEar: Float = ear) = with(FrameProcessor.current()) {
    // leftEar defaults to ear, so one value sets both eyes; passing it separately lets a test
    // close one eye only.
    deliver("right_eye_aspect_ratio", Packet.create(ear, micros))
    deliver("left_eye_aspect_ratio", Packet.create(leftEar, micros))
    // A single landmark at a fixed normalised point is enough to fill the list.
    val point = NormalizedLandmark.newBuilder().setX(0.5f).setY(0.25f).setZ(0.1f)
    deliver("face_landmarks_with_iris", Packet.create(NormalizedLandmarkList.newBuilder().addLandmark(point).build(), micros))
}

/** Eye aspect ratios of open and of closed eyes (the app's threshold is 0.11). */
const val OPEN = 0.3f
const val CLOSED = 0.05f

/**
 * Packet clock in microseconds, only ever advanced here and never reset, so timestamps keep rising
 * across calls.
 */
private var graphTime = 0L

/** The graph's output for [millis] of camera frames, ten a second. */
fun feed(ear: Float, millis: Long = 100, leftEar: Float = ear) = repeat((millis / 100).toInt()) {
    // 100 000 µs is 100 ms per frame; e.g. feed(CLOSED, 300) sends three frames, each 100 ms later
    // than the last, with 300 ms of clock in all, and a remainder below 100 ms sends nothing.
    graphTime += 100_000
    graphFrame(ear, graphTime, leftEar)
    // pass(100) moves the clock in five 20 ms idles, so work posted while a frame is handled comes
    // due before the next frame.
    pass(100)
}

/**
 * Lets [millis] pass as on a device, 20 ms at a time: one idle moves the clock at once, so delays
 * posted by due tasks and animation frames (one per idle with a paused choreographer) need steps.
 */
fun pass(millis: Long) = repeat((millis / 20).toInt()) { idle(20) }

/** The value of this object's private field [name], declared in its class or a superclass. */
fun Any.field(name: String): Any? =
    generateSequence<Class<*>>(javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.find { it.name == name } }
        .apply { isAccessible = true }.get(this)

/** The state of the monitoring screen's sound player [name] (PREPARED until first started). */
fun MonitoringActivity.sound(name: String): State = shadowOf(field(name) as MediaPlayer).state
