// Stand-in for MediaPipe's PacketCallback: receives the packets of one output stream.
package com.google.mediapipe.framework;

public interface PacketCallback {
  void process(Packet packet);
}
