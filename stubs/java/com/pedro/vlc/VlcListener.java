// Stand-in for com.pedro.vlc's VlcListener: playback outcome callbacks.
package com.pedro.vlc;

public interface VlcListener {
  void onComplete();

  void onError();
}
