// Library copies split from src/main/java/app/auth/ActionSuspendLambda.kt: kinds 4, 5, 6, 7, 8, 13 and the
// else kind (LiveKit's peer connection work: handing an observer to the PeerConnection and removing the senders of a track;
// the Firebase data-transport event dispatch; an uninterruptible runBlocking helper; LiveKit's silent
// AudioTrack keep-alive toggled by the audio flags; a library's job hand-over holder); the real library
// does this work, so they are not built. No app code constructs these kinds.
package app.auth

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import events.EventDispatcher
import java.nio.ByteBuffer
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import livekit.org.webrtc.MediaStreamTrack
import livekit.org.webrtc.PeerConnection

// when (stateIndex) arms, as they stood in ActionSuspendLambda.invokeSuspend:
            4 -> {
                // Kinds 4 and 5 cast their two arguments the same way and make the same call, so
                // either index gives the same result.
                val connection = primaryArg as PeerConnection
                val observer = secondaryArg as ji.d_2
                connection.l(observer)
                return Unit
            }
            5 -> {
                val connection = primaryArg as PeerConnection
                val observer = secondaryArg as ji.d_2
                connection.l(observer)
                return Unit
            }
            6 -> {
                val conn = primaryArg as PeerConnection
                val track = secondaryArg as MediaStreamTrack
                // A sender is matched by comparing e() of its track with e() of the given track,
                // not by reference. A sender whose b is null is skipped. Every matching sender is
                // removed, not just the first.
                val senders = conn.senders
                for (sender in senders) {
                    val senderTrack = sender.b
                    if (senderTrack != null && senderTrack.e() == track.e()) {
                        conn.removeTrack(sender)
                    }
                }
                return Unit
            }
            7 -> {
                (primaryArg as EventDispatcher).dispatch(secondaryArg as String)
                return Unit
            }
            8 -> {
                val scope = primaryArg as CoroutineScope
                // If the scope's context has no ContinuationInterceptor, the !! below throws a
                // NullPointerException before anything is launched.
                val interceptor = scope.coroutineContext[ContinuationInterceptor]
                val dispatcher = interceptor!!
                val deferred = CompletableDeferred<Any?>()
                // With CoroutineStart.UNDISPATCHED the block runs at once on the calling thread
                // until its first suspension. Only after that does it continue on the scope's
                // dispatcher.
                GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED, k9.d_2(deferred, secondaryArg as Function2<Any?, Any?, Any?>, null) as suspend CoroutineScope.() -> Unit)
                // Block until the deferred completes, retrying when the wait is interrupted
                while (!deferred.isCompleted) {
                    try {
                        // A normal return from runBlocking ends the whole arm. An
                        // InterruptedException falls back to the loop check, so the wait starts
                        // again only while the deferred is still open.
                        return runBlocking(dispatcher, b1.l0_2(deferred, null, 13) as suspend CoroutineScope.() -> Any?)
                    } catch (e: InterruptedException) {
                    }
                }
                // This is reached only if the deferred completed before the loop started or during
                // an interrupted wait. If the deferred completed exceptionally, getCompleted()
                // rethrows that exception.
                return deferred.getCompleted()
            }
            13 -> {
                // The pair's first element becomes hasControl and its second becomes isApproved.
                // Both must be Booleans or the casts below throw.
                val (hasControl, isApproved) = primaryArg as kotlin.Pair<*, *>
                val sharing = isApproved as Boolean
                val authReady = hasControl as Boolean
                val engine = secondaryArg as xh.m
                if (!authReady || !sharing) {
                    // compareAndSet lets only the caller that flips the flag from true to false
                    // pause the track. Repeated disabling calls do nothing.
                    if (engine.f.compareAndSet(true, false)) {
                        engine.e?.let { track ->
                            synchronized(track) {
                                if (track.getState() == 1) track.pause()
                                else if (ui.g_2.a <= ui.h_2.DEBUG && ol.a_2.d() > 0) ol.a_2.a()
                            }
                        }
                    }
                } else if (engine.f.compareAndSet(false, true)) {
                    // An existing track in engine.e is reused. A new one is built only when that
                    // field is null.
                    val track = engine.e ?: run {
                        try {
                            val audioManager = engine.a.getSystemService("audio") as AudioManager
                            // If the reported value is not a number, the sample rate falls back to
                            // 16000 and the frames per buffer to 160.
                            val sampleRate = audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE").toIntOrNull() ?: 16000
                            val bufferSize = audioManager.getProperty("android.media.property.OUTPUT_FRAMES_PER_BUFFER").toIntOrNull() ?: 160
                            // The buffer holds two bytes per frame, so the default 160 frames give
                            // 320 bytes. A new direct buffer starts zeroed.
                            val dummyBuffer = ByteBuffer.allocateDirect(bufferSize * 2)
                            // The whole buffer is written into the track, then frames 0 to 159 are
                            // set to loop, where the count -1 means loop without end.
                            AudioTrack.Builder()
                                .setAudioFormat(AudioFormat.Builder().setEncoding(2).setSampleRate(sampleRate).setChannelMask(4).build())
                                .setAudioAttributes(AudioAttributes.Builder().setUsage(2).setContentType(1).build())
                                .setBufferSizeInBytes(dummyBuffer.capacity())
                                .setTransferMode(0)
                                .setSessionId(0)
                                .build()
                                .also { it.write(dummyBuffer, dummyBuffer.remaining(), 0); it.setLoopPoints(0, 159, -1) }
                        } catch (e: Exception) {
                            // If building the track fails, the failure is logged at warning level
                            // and the track is null.
                            if (ui.g_2.a <= ui.h_2.WARN && ol.a_2.d() > 0) ol.a_2.f()
                            null
                        }
                    }
                    // When the track is null, engine.e stays null, so a later enabling transition
                    // tries to build it again.
                    engine.e = track
                    track?.let { synchronized(it) { if (it.getState() == 1) it.play() else if (ui.g_2.a <= ui.h_2.INFO && ol.a_2.d() > 0) ol.a_2.c() } }
                }
                return Unit
            }
            else -> {
                val scope = primaryArg as CoroutineScope
                val jobHolder = secondaryArg as z1.i
                // The holder's previous job is taken out and the slot cleared before the new
                // coroutine is launched with it.
                val oldJob = jobHolder.b.getAndSet(null) as Job?
                val job = scope.launch(block = qg.e_2(oldJob, jobHolder, null, 9) as suspend CoroutineScope.() -> Unit)
                // Store the new job unless another one was stored in the meantime
                while (true) {
                    // The call returns true when the slot is still empty and the new job is
                    // stored. It returns false when another job was stored first. A failed swap
                    // followed by an empty slot loops again.
                    if (jobHolder.b.compareAndSet(null, job)) return true
                    if (jobHolder.b.get() == null) continue else return false
                }
            }
