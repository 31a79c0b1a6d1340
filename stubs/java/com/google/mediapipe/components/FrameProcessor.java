// Stand-in for MediaPipe's FrameProcessor: no graph runs here; a run feeds its output streams through deliver().
package com.google.mediapipe.components;

import android.content.Context;
import com.google.mediapipe.framework.AndroidPacketCreator;
import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import com.google.mediapipe.framework.SurfaceOutput;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrameProcessor {
  private static FrameProcessor current;

  private final Map<String, List<PacketCallback>> callbacks = new HashMap<>();
  private final AndroidPacketCreator packetCreator = new AndroidPacketCreator();
  private final SurfaceOutput videoSurfaceOutput = new SurfaceOutput();
  private Map<String, Packet> inputSidePackets;

  public FrameProcessor(
      Context context,
      long parentNativeContext,
      String graphName,
      String inputStreamName,
      String outputStreamName) {
    // Every argument is ignored here, while the library loads the named graph from the assets and
    // connects it to the given input and output streams.
    current = this;
  }

  /** The processor made last, i.e. the one of the monitoring screen now shown. */
  public static FrameProcessor current() {
    return current;
  }

  public SurfaceOutput getVideoSurfaceOutput() {
    return videoSurfaceOutput;
  }

  public AndroidPacketCreator getPacketCreator() {
    return packetCreator;
  }

  public void setInputSidePackets(Map<String, Packet> inputSidePackets) {
    this.inputSidePackets = inputSidePackets;
  }

  public void addPacketCallback(String outputStream, PacketCallback callback) {
    List<PacketCallback> list = callbacks.get(outputStream);
    if (list == null) {
      callbacks.put(outputStream, list = new ArrayList<>());
    }
    list.add(callback);
  }

  /**
   * Emits a packet on an output stream, as the running graph would; call it on the main thread.
   * The graph runs only once its side packets are set (after the camera started).
   */
  public void deliver(String outputStream, Packet packet) {
    if (inputSidePackets == null) {
      throw new IllegalStateException("The graph has not started");
    }
    List<PacketCallback> list = callbacks.get(outputStream);
    for (PacketCallback callback : list == null ? Collections.<PacketCallback>emptyList() : list) {
      callback.process(packet);
    }
  }
}
