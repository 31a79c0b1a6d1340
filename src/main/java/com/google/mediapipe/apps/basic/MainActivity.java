/*
 * Runs a MediaPipe graph on live video. The video comes either from the device camera through
 * CameraX or, when the saved preference use_stream is set, from a stream that VlcVideoLibrary
 * renders into a SurfaceTexture. setupView reads the graph and stream names from manifest
 * meta-data, builds the EGL manager, the FrameProcessor and a hidden preview SurfaceView, and
 * loads the stream settings. startMonitoring rebuilds the ExternalTextureConverter that feeds
 * frames into the processor and starts the camera. The converter attaches previewFrameTexture only
 * on the first preview surface change, which isSurfaceTextureAttachedToGLContext tracks. onPause
 * closes the converter and clears that flag unless isPIPMode() is true, so the next onResume
 * rebuilds it.
 */
package com.google.mediapipe.apps.basic;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cydara.driver_assistant.R;
import com.cydara.driver_assistant.base.monitoring.BaseMediapipeActivity;
import com.google.mediapipe.components.CameraHelper;
import com.google.mediapipe.components.CameraXPreviewHelper;
import com.google.mediapipe.components.ExternalTextureConverter;
import com.google.mediapipe.components.FrameProcessor;
import com.google.mediapipe.components.PermissionHelper;
import com.google.mediapipe.framework.AndroidAssetUtil;
import com.google.mediapipe.glutil.EglManager;
import com.pedro.vlc.VlcListener;
import com.pedro.vlc.VlcVideoLibrary;

import java.util.Arrays;

public abstract class MainActivity
    extends BaseMediapipeActivity
    implements VlcListener {
  private static final String TAG = "MainActivity";

  /**
   * Default for the flipFramesVertically meta-data key, which both the processor's video output
   * and every converter read.
   */
  private static final boolean FLIP_FRAMES_VERTICALLY = true;

  // Number of output frames allocated in ExternalTextureConverter.
  private static final int NUM_BUFFERS = 2;

  static {
    // Load all native libraries needed by the app.
    System.loadLibrary("mediapipe_jni");
    // Only the OpenCV load has a fallback. If opencv_java4 is also missing, its error escapes the
    // static block.
    try {
      System.loadLibrary("opencv_java3");
    } catch (java.lang.UnsatisfiedLinkError e) {
      // Fall back to OpenCV 4.
      System.loadLibrary("opencv_java4");
    }
  }

  @Override
  protected void setupView() {
    super.setupView();

    try {
      // The manifest meta-data read here supplies the graph name, the stream names, the flip flag,
      // the buffer count and the camera facing that are used throughout this class.
      applicationInfo =
          getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Cannot find application info: " + e);
    }

    // The view is created hidden by setupPreviewDisplayView and shown only from onCameraStarted.
    previewDisplayView = new SurfaceView(this);
    setupPreviewDisplayView();

    // Initialize asset manager so that MediaPipe native libraries can access the app assets, e.g.,
    // binary graphs.
    AndroidAssetUtil.initializeNativeAssetManager(this);

    // Null gives the manager no parent context to share. The processor and every converter built
    // in startMonitoring use this manager's context.
    eglManager = new EglManager(null);
    // The graph file and the input and output stream names come from the meta-data keys
    // binaryGraphName, inputVideoStreamName and outputVideoStreamName; a key that is absent gives
    // null here.
    processor =
            new FrameProcessor(
                    this,
                    eglManager.getNativeContext(),
                    applicationInfo.metaData.getString("binaryGraphName"),
                    applicationInfo.metaData.getString("inputVideoStreamName"),
                    applicationInfo.metaData.getString("outputVideoStreamName"));
    processor
            .getVideoSurfaceOutput()
            .setFlipY(applicationInfo.metaData.getBoolean("flipFramesVertically", FLIP_FRAMES_VERTICALLY));

    // Asks for camera permission when it is missing. startMonitoring starts the camera only once
    // the permission check passes.
    PermissionHelper.checkAndRequestCameraPermissions(this);

    // These are read from the activity's own private preferences. Each value falls back to what
    // the field holds now; for example, with no saved video_width the width stays 1280. useRTSP
    // defaults to false here even though its field starts as true.
    useRTSP = getPreferences(Context.MODE_PRIVATE).getBoolean("use_stream", false);
    videoWidth = getPreferences(Context.MODE_PRIVATE).getInt("video_width", videoWidth);
    videoHeight = getPreferences(Context.MODE_PRIVATE).getInt("video_height", videoHeight);
    streamUrl = getPreferences(Context.MODE_PRIVATE).getString("stream_url", null);

    if (useRTSP){
      // The texture is detached at once so the converter can attach it to its own GL context in
      // onPreviewDisplaySurfaceChanged.
      previewFrameTexture = new SurfaceTexture(532);
      previewFrameTexture.detachFromGLContext();
      // Buffer size matches videoWidth x videoHeight, which also sizes the converter output.
      previewFrameTexture.setDefaultBufferSize(videoWidth, videoHeight);

      // VLC decodes the stream into previewFrameTexture and reports failures to this activity's
      // onError.
      vlcVideoLibrary = new VlcVideoLibrary(this, this, previewFrameTexture);
      vlcVideoLibrary.setOptions(Arrays.asList(options));
      vlcVideoLibrary.play(streamUrl);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Monitoring is rebuilt after onPause has released the converter, or when isSettingsChanged()
    // reports a change. If onPause saw isPIPMode() as true, the flag stays set and the running
    // converter is kept.
    if (!isSurfaceTextureAttachedToGLContext || isSettingsChanged()){
      startMonitoring();
    }
  }

  protected void startMonitoring(){
    // There is no converter on the first call; later calls close the old one before replacing it.
    if (converter != null) {
      converter.close();
    }

    // Recreate the converter that feeds frames to the processor.
    converter =
            new ExternalTextureConverter(
                    eglManager.getContext(), applicationInfo.metaData.getInt("converterNumBuffers", NUM_BUFFERS));
    // Reads the same flipFramesVertically key as the processor output set up in setupView.
    converter.setFlipY(applicationInfo.metaData.getBoolean("flipFramesVertically", FLIP_FRAMES_VERTICALLY));
    // Frames taken from previewFrameTexture are passed on to the FrameProcessor as its input.
    converter.setConsumer(processor);

    if (PermissionHelper.cameraPermissionsGranted(this)) {
      // The camera starts even in stream mode, but onCameraStarted then keeps the VLC texture
      // rather than the camera's.
      startCamera();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Unless isPIPMode() is true, the converter is closed and the flag is cleared. The next
    // onResume then calls startMonitoring, and the next surface change reattaches the texture.
    if (!isPIPMode()){
      converter.close();
      // Hiding the SurfaceView destroys its surface, so surfaceDestroyed detaches the processor
      // output until onCameraStarted shows the view again.
      previewDisplayView.setVisibility(View.GONE);
      isSurfaceTextureAttachedToGLContext = false;
    }
  }

  @Override
  public void onRequestPermissionsResult(
          int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError() {
    Log.e(TAG, "VLC Error");
    // Playback stops on any VLC error. play is called only in setupView, so nothing in this class
    // resumes the stream.
    vlcVideoLibrary.stop();
  }

  // Used to obtain the content view for this application. If you are extending this class, and
  // have a custom layout, override this method and return the custom layout.
  protected int getContentViewLayoutResId() {
    return R.layout.activity_main;
  }

  protected void onCameraStarted(SurfaceTexture surfaceTexture) {
    // In stream mode previewFrameTexture already holds the VLC texture, so the camera's texture is
    // ignored. Either way, making the view visible starts the surface callbacks.
    if (!useRTSP){
      previewFrameTexture = surfaceTexture;
    }
    // Make the display view visible to start showing the preview. This triggers the
    // SurfaceHolder.Callback added to (the holder of) previewDisplayView.

    previewDisplayView.setVisibility(View.VISIBLE);
  }

  protected Size cameraTargetResolution() {
    return null; // No preference and let the camera (helper) decide.
  }

  public void startCamera() {
    // Each call creates a new helper and replaces the one that onPreviewDisplaySurfaceChanged
    // queries.
    cameraHelper = new CameraXPreviewHelper();
    cameraHelper.setOnCameraStartedListener(
            surfaceTexture -> {
              onCameraStarted(surfaceTexture);
            });
    // The meta-data key cameraFacingFront selects the front camera; when the key is absent, the
    // back camera is used.
    CameraHelper.CameraFacing cameraFacing =
            applicationInfo.metaData.getBoolean("cameraFacingFront", false)
                    ? CameraHelper.CameraFacing.FRONT
                    : CameraHelper.CameraFacing.BACK;

    cameraHelper.startCamera(
            this, cameraFacing, null, cameraTargetResolution());
  }

  protected Size computeViewSize(int width, int height) {
    // Subclasses may override this to adjust the size; here the surface size passes through
    // unchanged.
    return new Size(width, height);
  }

  protected void onPreviewDisplaySurfaceChanged(
          SurfaceHolder holder, int format, int width, int height) {
    Size viewSize = computeViewSize(width, height);
    // Both the display size and the rotation flag come from cameraHelper. The view only becomes
    // visible after startCamera has created the helper, so it exists by the time this runs.
    Size displaySize = cameraHelper.computeDisplaySizeFromViewSize(viewSize);
    boolean isCameraRotated = cameraHelper.isCameraRotated();

    // The converter output always uses the configured video size.
    Size size;
    if (displaySize != null){
      size = new Size(videoWidth, videoHeight);
    }else{
      size = new Size(videoWidth, videoHeight);
    }
    Log.d(TAG, "onPreviewDisplaySurfaceChanged:" + size.toString());

    // Connect the converter to the preview frames as its input (via
    // previewFrameTexture), and configure the output width and height.
    if (!isSurfaceTextureAttachedToGLContext) {
      // The converter attaches only once per instance. With a rotated camera the output dimensions
      // are swapped; for example, 1280x720 becomes a 720-wide, 1280-high output.
      converter.setSurfaceTextureAndAttachToGLContext(
              previewFrameTexture,
              isCameraRotated ? size.getHeight() : size.getWidth(),
              isCameraRotated ? size.getWidth() : size.getHeight());
      // Later surface changes skip reattaching; onPause clears this flag when it closes the
      // converter.
      isSurfaceTextureAttachedToGLContext = true;
    }

    // Failures while updating the texture image are ignored.
    try{
      // updateTexImage latches the most recent frame queued to previewFrameTexture.
      previewFrameTexture.updateTexImage();
    }catch (Exception e){

    }
  }

  private void setupPreviewDisplayView() {
    // The view starts hidden, so it has no surface and fires no callbacks until onCameraStarted
    // makes it visible.
    previewDisplayView.setVisibility(View.GONE);
    // The view is placed in the previewDisplayLayout container of the binding returned by
    // getBinding().
    getBinding().previewDisplayLayout.addView(previewDisplayView);

    previewDisplayView
            .getHolder()
            .addCallback(
                    new SurfaceHolder.Callback() {
                      @Override
                      public void surfaceCreated(SurfaceHolder holder) {
                        // The processor renders its output video onto this surface for as long as
                        // the surface exists.
                        processor.getVideoSurfaceOutput().setSurface(holder.getSurface());
                      }

                      @Override
                      public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                        // Each size change reaches onPreviewDisplaySurfaceChanged, and the first
                        // one attaches the converter.
                        onPreviewDisplaySurfaceChanged(holder, format, width, height);
                      }

                      @Override
                      public void surfaceDestroyed(SurfaceHolder holder) {
                        // Clearing the surface stops the processor from drawing to a surface that
                        // no longer exists.
                        processor.getVideoSurfaceOutput().setSurface(null);
                      }
                    });
  }

  /**
   * Left to subclasses to implement; nothing in this class calls it.
   */
  public abstract void setSidePackets();

  /**
   * True once the converter has attached previewFrameTexture. It stops repeated attachment and
   * decides whether onResume restarts monitoring.
   */
  protected boolean isSurfaceTextureAttachedToGLContext = false;

  protected CameraXPreviewHelper cameraHelper;
  private ApplicationInfo applicationInfo;
  protected FrameProcessor processor;
  private SurfaceView previewDisplayView;


  /**
   * Holds either the camera's texture from onCameraStarted or, in stream mode, the texture that
   * VLC renders into.
   */
  private SurfaceTexture previewFrameTexture;

  private ExternalTextureConverter converter;
  private EglManager eglManager;
  private VlcVideoLibrary vlcVideoLibrary;

  /**
   * Default frame size, overridable by the video_width and video_height preferences. It sizes the
   * VLC buffer and the converter output in both modes.
   */
  private int videoWidth = 1280;
  private int videoHeight = 720;

  /**
   * setupView overwrites this with the use_stream preference, which defaults to false.
   */
  private boolean useRTSP = true;
  /**
   * Options handed to VLC through setOptions before play is called.
   */
  private String[] options = {":fullscreen"};
  private String streamUrl = null;
}
