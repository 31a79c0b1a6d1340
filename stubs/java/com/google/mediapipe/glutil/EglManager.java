// Stand-in for MediaPipe's EglManager: no EGL runs in this JVM, so there is no GL context to share.
package com.google.mediapipe.glutil;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class EglManager {
  public EglManager(Object parentContext) {}

  public EGLContext getContext() {
    return EGL10.EGL_NO_CONTEXT;
  }

  public long getNativeContext() {
    return 0;
  }
}
