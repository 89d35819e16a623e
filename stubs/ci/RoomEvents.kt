// Bridge: minified names of io.livekit.android.events.RoomEvent subclasses (stand-in), as type aliases; the eight participant/track names are matched to the eight participant/track events by role, which one is which is not known.
package ci

import io.livekit.android.events.RoomEvent

typealias t_2 = RoomEvent.Connected
typealias r_2 = RoomEvent.ParticipantConnected
typealias s_2 = RoomEvent.ParticipantDisconnected
typealias v_2 = RoomEvent.TrackMuted
typealias w_2 = RoomEvent.TrackPublished
typealias x_2 = RoomEvent.TrackSubscribed
typealias y_2 = RoomEvent.TrackUnmuted
typealias z_2 = RoomEvent.TrackUnpublished
typealias a0_2 = RoomEvent.TrackUnsubscribed
