// Bridge: minified names for io.livekit.android.room.track Track.Source (z_2) and VideoTrack (o0_2) of the stand-in SDK, as type aliases.
package ni

import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack

typealias z_2 = Track.Source

typealias o0_2 = VideoTrack
