// Stand-in for MediaPipe's CameraHelper: camera facing and the camera-started callback.
package com.google.mediapipe.components;

import android.graphics.SurfaceTexture;

public abstract class CameraHelper {
  public interface OnCameraStartedListener {
    void onCameraStarted(SurfaceTexture surfaceTexture);
  }

  public enum CameraFacing {
    FRONT,
    BACK
  }

  protected OnCameraStartedListener onCameraStartedListener;

  public void setOnCameraStartedListener(OnCameraStartedListener listener) {
    onCameraStartedListener = listener;
  }
}
