// Stand-in for WebRTC's AudioTrack (native library not loadable here): carries no audio.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) { super(id, AUDIO_TRACK_KIND); }

    public void setVolume(double volume) {}
}
