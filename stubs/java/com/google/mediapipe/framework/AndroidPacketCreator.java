// Stand-in for MediaPipe's AndroidPacketCreator: makes the side packets the graph starts with.
package com.google.mediapipe.framework;

public class AndroidPacketCreator {
  public Packet createFloat32(float value) {
    return Packet.create(value, 0);
  }

  public Packet createFloat64(double value) {
    return Packet.create(value, 0);
  }

  public Packet createBool(boolean value) {
    return Packet.create(value, 0);
  }
}
