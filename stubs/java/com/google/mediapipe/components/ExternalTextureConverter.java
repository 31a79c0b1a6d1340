// Stand-in for MediaPipe's ExternalTextureConverter: holds the camera texture and the processor it would feed.
package com.google.mediapipe.components;

import android.graphics.SurfaceTexture;
import javax.microedition.khronos.egl.EGLContext;

public class ExternalTextureConverter {
  private final int numBuffers;
  private boolean flipY;
  private FrameProcessor consumer;
  private SurfaceTexture surfaceTexture;
  private int width;
  private int height;

  public ExternalTextureConverter(EGLContext parentContext, int numBuffers) {
    this.numBuffers = numBuffers;
  }

  public void setFlipY(boolean flip) {
    flipY = flip;
  }

  public void setConsumer(FrameProcessor consumer) {
    this.consumer = consumer;
  }

  /**
   * Only records the texture and size, while the library attaches the texture to its GL thread and
   * passes each frame to the consumer.
   */
  public void setSurfaceTextureAndAttachToGLContext(SurfaceTexture texture, int width, int height) {
    surfaceTexture = texture;
    this.width = width;
    this.height = height;
  }

  public void close() {
    consumer = null;
    surfaceTexture = null;
  }
}
