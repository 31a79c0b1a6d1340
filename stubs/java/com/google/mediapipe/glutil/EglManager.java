// Stand-in for MediaPipe's EglManager: no EGL runs in this JVM, so there is no GL context to share.
package com.google.mediapipe.glutil;

import javax.microedition.khronos.egl.EGLContext;

public class EglManager {
  public EglManager(Object parentContext) {}

  /** Null, as EGL10.EGL_NO_CONTEXT is: there is no context. */
  public EGLContext getContext() {
    return null;
  }

  public long getNativeContext() {
    return 0;
  }
}
