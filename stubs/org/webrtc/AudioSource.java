// Stand-in for WebRTC's AudioSource (native library not loadable here): the microphone is not read.
package org.webrtc;

public class AudioSource extends MediaSource {
    AudioSource() {}
}
