// Stand-in for MediaPipe's CameraXPreviewHelper: a camera that starts on the main thread and delivers no frames.
package com.google.mediapipe.components;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

public class CameraXPreviewHelper extends CameraHelper {
  // Mounted at 270 degrees like a phone's front camera; 1280x720 frames unless a size is asked for.
  private static final int SENSOR_ORIENTATION = 270;
  private Size frameSize;

  public void startCamera(
      Activity context, CameraFacing cameraFacing, SurfaceTexture surfaceTexture, Size targetSize) {
    frameSize = targetSize != null ? targetSize : new Size(1280, 720);
    SurfaceTexture texture = surfaceTexture != null ? surfaceTexture : new SurfaceTexture(0);
    new Handler(Looper.getMainLooper())
        .post(
            () -> {
              if (onCameraStartedListener != null) {
                onCameraStartedListener.onCameraStarted(texture);
              }
            });
  }

  /** The rotated frame scaled to fit the view, or null before the camera started. */
  public Size computeDisplaySizeFromViewSize(Size viewSize) {
    if (frameSize == null) {
      return null;
    }
    int frameWidth = isCameraRotated() ? frameSize.getHeight() : frameSize.getWidth();
    int frameHeight = isCameraRotated() ? frameSize.getWidth() : frameSize.getHeight();
    float scale =
        Math.min(
            viewSize.getWidth() / (float) frameWidth, viewSize.getHeight() / (float) frameHeight);
    return new Size(Math.round(frameWidth * scale), Math.round(frameHeight * scale));
  }

  public boolean isCameraRotated() {
    // Always true here, for either facing, because the orientation is fixed, whereas the library
    // reads the opened camera's sensor orientation.
    return SENSOR_ORIENTATION % 180 != 0;
  }

  /** The stand-in camera reports no intrinsics, which MediaPipe signals with Float.MIN_VALUE. */
  public float getFocalLengthPixels() {
    return Float.MIN_VALUE;
  }
}
