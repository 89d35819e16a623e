// Stand-in for the LiveKit Android SDK (not available here): io.livekit.android.room.participant Participant, LocalParticipant and RemoteParticipant (publishing adds a publication the room tells the others of; no media is sent).
package io.livekit.android.room.participant

import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalTrackPublication
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

open class Participant(
    sid: Sid,
    identity: Identity?,
) {
    @JvmInline
    value class Identity(val value: String)

    @JvmInline
    value class Sid(val value: String)

    var sid: Sid = sid
        internal set
    var identity: Identity? = identity
        internal set
    var name: String? = null
        internal set

    /** True while the participant speaks; nothing is heard here, so it stays false. */
    var isSpeaking: Boolean = false
        internal set

    /** The speaking level, 0 to 1; nothing is heard here, so it stays 0. */
    var audioLevel: Float = 0f
        internal set

    internal val mutableTrackPublications = LinkedHashMap<String, TrackPublication>()

    /** Publications by track sid. */
    val trackPublications: Map<String, TrackPublication>
        get() = synchronized(mutableTrackPublications) { LinkedHashMap(mutableTrackPublications) }

    fun getTrackPublication(source: Track.Source): TrackPublication? =
        synchronized(mutableTrackPublications) { mutableTrackPublications.values.firstOrNull { it.source == source } }
}

class RemoteParticipant(
    sid: Sid,
    identity: Identity?,
) : Participant(sid, identity)

class LocalParticipant internal constructor(
    private val room: Room,
) : Participant(Sid(""), null) {
    private var nextTrack = 0

    /** Publishes the microphone, or mutes it; true when the change was made. */
    suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean = setTrackEnabled(Track.Source.MICROPHONE, enabled)

    /** Publishes the camera, or mutes it; true when the change was made. */
    suspend fun setCameraEnabled(enabled: Boolean): Boolean = setTrackEnabled(Track.Source.CAMERA, enabled)

    private fun setTrackEnabled(source: Track.Source, enabled: Boolean): Boolean {
        val existing = getTrackPublication(source)
        if (!enabled) {
            // As in the SDK, disabling a camera or microphone mutes its publication.
            if (existing != null && !existing.muted) {
                existing.muted = true
                room.sendTrack(existing)
                room.emit(RoomEvent.TrackMuted(room, existing, this))
            }
            return true
        }
        if (existing != null) {
            if (existing.muted) {
                existing.muted = false
                room.sendTrack(existing)
                room.emit(RoomEvent.TrackUnmuted(room, existing, this))
            }
            return true
        }
        // Publishing needs a connected room.
        if (room.state != Room.State.CONNECTED) return false
        val kind = if (source == Track.Source.MICROPHONE) Track.Kind.AUDIO else Track.Kind.VIDEO
        val sid = "TR_local_" + (++nextTrack)
        val publication = LocalTrackPublication(sid, source.name.lowercase(), kind, source, this)
        synchronized(mutableTrackPublications) { mutableTrackPublications[sid] = publication }
        room.sendTrack(publication)
        room.emit(RoomEvent.TrackPublished(room, publication, this))
        return true
    }

    internal fun unpublishAll() {
        val all = synchronized(mutableTrackPublications) {
            val list = mutableTrackPublications.values.toList()
            mutableTrackPublications.clear()
            list
        }
        all.forEach { room.sendTrack(it, unpublished = true); room.emit(RoomEvent.TrackUnpublished(room, it, this)) }
    }
}
