/*
 * Abstract l2_2 whose subclasses supply createBuffer, producing a z1_2 for a width and height.
 */
package pi;

import livekit.org.webrtc.l2_2;
import livekit.org.webrtc.z1_2;

public abstract class VideoSourceBase implements l2_2 {
    abstract public z1_2 createBuffer(int width, int height);
}
