// Bridge: minified name for livekit.org.webrtc.EglBase.Context (android-prefixed WebRTC), extends the real interface.
package livekit.org.webrtc;

public interface j0_2 extends EglBase.Context {
}
