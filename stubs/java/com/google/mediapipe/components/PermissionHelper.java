// Stand-in for MediaPipe's PermissionHelper: checks and requests the camera permission through the platform.
package com.google.mediapipe.components;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.Arrays;

public final class PermissionHelper {
  private static final String TAG = "PermissionHelper";
  private static final int REQUEST_CODE = 0;

  private PermissionHelper() {}

  public static boolean cameraPermissionsGranted(Activity context) {
    return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED;
  }

  public static void checkAndRequestCameraPermissions(Activity context) {
    if (!cameraPermissionsGranted(context)) {
      ActivityCompat.requestPermissions(
          context, new String[] {Manifest.permission.CAMERA}, REQUEST_CODE);
    }
  }

  public static void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    Log.d(TAG, "Permissions " + Arrays.toString(permissions) + ": " + Arrays.toString(grantResults));
  }
}
