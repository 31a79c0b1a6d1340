// Stand-in for MediaPipe's PacketGetter: reads the values of stand-in packets.
package com.google.mediapipe.framework;

import com.google.protobuf.MessageLite;

public final class PacketGetter {
  private PacketGetter() {}

  public static float getFloat32(Packet packet) {
    return (Float) packet.getValue();
  }

  public static byte[] getProtoBytes(Packet packet) {
    return ((MessageLite) packet.getValue()).toByteArray();
  }
}
