// Stand-in for com.pedro.vlc's VlcVideoLibrary: no stream player runs here; it holds the options and the stream address and reports the end of playback.
package com.pedro.vlc;

import android.content.Context;
import android.graphics.SurfaceTexture;
import java.util.List;

public class VlcVideoLibrary {
  private final VlcListener vlcListener;
  private final SurfaceTexture surfaceTexture;
  private List<String> options;
  private String endPoint;

  public VlcVideoLibrary(Context context, VlcListener vlcListener, SurfaceTexture surfaceTexture) {
    this.vlcListener = vlcListener;
    this.surfaceTexture = surfaceTexture;
  }

  public void setOptions(List<String> options) {
    this.options = options;
  }

  public void play(String endPoint) {
    this.endPoint = endPoint;
  }

  public void stop() {
    vlcListener.onComplete();
  }
}
