// Library copies split from src/main/java/app/call/actions/CallEventCollector.kt: kinds 0, 2, 3, 5 and
// the else kind (Compose UI's window recomposer writing the animation duration scale into its motion
// duration scale; LiveKit Room internals trimming a timed queue; Compose's interaction tracking, adding
// hover/focus/press interactions and removing them on exit/unfocus/release/cancel; LiveKit Room's own
// track and stream-state events; Compose foundation starting stylus handwriting on API 34+); the real
// library does this work, so they are not built. No app code constructs these kinds.
package app.call.actions

import android.os.Build
import android.view.View
import app.call.repo.CallRepository
import app.events.ParticipantCleared
import app.events.ParticipantEvent
import app.events.ParticipantJoined
import app.events.ParticipantLeft
import app.events.ParticipantMuted
import app.events.ParticipantUpdated
import app.events.TrackAdded
import app.events.TrackRemoved
import app.collections.EventList
import app.view.ValueHolder
import app.view.ViewStateHelper
import call.events.CallEvent
import call.events.LocalVideoChanged
import call.events.RemoteTrackChanged
import call.events.StreamStateChanged
import call.events.TrackStreamStateChanged
import io.livekit.android.room.a_2
import java.util.LinkedList

// when (`$kind`) arms, as they stood in CallEventCollector.emit:
            0 ->
            {
                // Any Number is accepted and narrowed to Float before it reaches the scale factor.
                val floatValue = (value as Number).toFloat()
                (`$target` as ScaleHolder).scaleFactor.update(floatValue)
            }
            2 ->
            {
                // The value is a time window. Oldest entries are dropped while the newest is more
                // than the window past the oldest. For example, oldest 100, newest 250 and window
                // 100 drops entries until that gap is 100 or less.
                val longValue = (value as Number).toLong()
                val owner = `$target` as a_2
                // Locks are taken as owner.z, then the queue. Other code holding both must take
                // them in the same order.
                synchronized(owner.z) {
                    val queue = owner.B
                    synchronized(queue) {
                        // Drop entries older than the given window
                        while (!(queue.entries as LinkedList<*>).isEmpty() && queue.newestTime > queue.oldestTime + longValue) {
                            queue.dropOldest()
                        }
                    }
                }
            }
            3 ->
            {
                val event = value as ParticipantEvent
                val list = `$target` as EventList

                // Joins, track additions and updates add the event. Leaves, track removals, mutes
                // and clears remove by id.
                when (event) {
                    is ParticipantJoined -> list.add(event)
                    is ParticipantLeft -> list.remove(event.id)
                    is TrackAdded        -> list.add(event)
                    is TrackRemoved      -> list.remove(event.id)
                    is ParticipantUpdated -> list.add(event)
                    is ParticipantMuted ->list.remove(event.id)
                    is ParticipantCleared -> list.remove(event.id)
                }
            }
            5 -> {
                val event = value as CallEvent
                val repo = `$target` as CallRepository

                when (event) {
                    is LocalVideoChanged -> {
                        // The repository stores the inverse of enabled. latestAction fires after
                        // every change.
                        repo.videoMuted = !event.enabled
                        repo.latestAction.invoke(Unit)
                    }
                    is RemoteTrackChanged -> {
                        repo.remoteTrack = event.track
                        repo.latestAction.invoke(Unit)
                    }
                    is TrackStreamStateChanged -> {
                        // The return exits emit for this value only. The update is dropped when no
                        // session is held or the track id is unknown.
                        val session = repo.mediaRef.get() ?: return
                        val entry = session.tracks()[event.track.id] ?: return

                        session.bus.post(
                            StreamStateChanged(session, entry, event.streamState),
                            session.dispatcher
                        )
                    }
                }
            }
            else ->
            {
                val holder = `$target` as ValueHolder
                // Below API 34 the emitted value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    ViewStateHelper.apply(holder.current(), holder.view as View)
                }
            }
