// Stand-in for MediaPipe's AndroidAssetUtil: no native code reads the assets here, so it only checks they are reachable.
package com.google.mediapipe.framework;

import android.content.Context;

public final class AndroidAssetUtil {
  private AndroidAssetUtil() {}

  public static boolean initializeNativeAssetManager(Context androidContext) {
    return androidContext.getAssets() != null;
  }
}
