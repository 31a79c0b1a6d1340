// Stand-in for MediaPipe's SurfaceOutput: where the graph would render its video output.
package com.google.mediapipe.framework;

public class SurfaceOutput {
  private boolean flipY;
  private Object surface;

  public void setFlipY(boolean flip) {
    flipY = flip;
  }

  public void setSurface(Object surface) {
    this.surface = surface;
  }
}
