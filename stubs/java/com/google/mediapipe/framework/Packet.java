// Stand-in for MediaPipe's Packet: a value with its timestamp, made by the packet creator or by a run that feeds the graph.
package com.google.mediapipe.framework;

public class Packet {
  private final Object value;
  private final long timestamp;

  private Packet(Object value, long timestamp) {
    this.value = value;
    this.timestamp = timestamp;
  }

  /** A packet for an output stream: a Float for a float32 stream, a protobuf message for a proto stream. */
  public static Packet create(Object value, long timestamp) {
    return new Packet(value, timestamp);
  }

  public long getTimestamp() {
    return timestamp;
  }

  Object getValue() {
    return value;
  }
}
