/*
 * Packs several one-shot jobs into a single Callable, chosen by mode. Modes 0 to 2 cast target to
 * a RoomStateProvider and return null right away if it is closed. When it is open they clean up a
 * room, call e on a session's rtcTrack, or give each stored sink to the engine's track. Modes 3
 * and 4 make sure the measurement service is initialized, then load or query data. Any other mode
 * returns an app instance id, but only when analytics storage consent is granted.
 */
package app.chat3

import app.media.RoomEngine
import app.media.SignalSession
import app.state.RoomStateProvider
import io.livekit.android.room.a_2
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking
import livekit.org.webrtc.VideoSink
import measurement.provider.AnalyticsRequest
import measurement.provider.ConsentSettings
import measurement.provider.ConsentType
import measurement.provider.MeasurementHolder
import measurement.provider.MeasurementResult
import measurement.provider.MeasurementService

internal class SessionTask(mode: Int, arg: Any?, target: Any?) : Callable<Any?> {
    /**
     * A mode of 0, 1 or 2 requires target to be a RoomStateProvider, or the cast fails. Mode 3 and
     * any mode above 4 require an AnalyticsRequest. Mode 4 requires a String.
     */
    private val mode: Int
    private val target: Any?
    private val arg: Any?

    constructor(stateProvider: RoomStateProvider, arg: Any?, mode: Int) : this(mode, arg, stateProvider)

    override fun call(): Any? {
        when (this.mode) {
            0 -> {
                if ((this.target as RoomStateProvider).isClosed()) {
                    return null
                }
                val room: a_2 = this.arg as a_2
                runBlocking(block = RoomCleanupLambda(room))
                return Unit
            }
            1 -> {
                val session: SignalSession = this.arg as SignalSession
                return if ((this.target as RoomStateProvider).isClosed()) {
                    null
                } else if (!session.isDisposed()) {
                    session.rtcTrack().e()
                } else {
                    null
                }
            }
            2 -> {
                val engine: RoomEngine = this.arg as RoomEngine
                // The list is read before the closed check, but when the provider is closed it
                // returns early and the list is not cleared.
                val sinks = engine.sinks
                if ((this.target as RoomStateProvider).isClosed()) {
                    return null
                }
                if (!engine.isDisposed()) {
                    val size = sinks.size
                    for (index in 0 until size) {
                        val sink = sinks[index] as VideoSink
                        engine.rtcTrack().i(sink)
                    }
                }
                // The list is cleared even when the engine is disposed, so stored sinks are
                // dropped without being passed to the track.
                sinks.clear()
                return Unit
            }
            3 -> {
                val holder: MeasurementHolder = this.arg as MeasurementHolder
                holder.service.ensureInitialized()
                val request: AnalyticsRequest = this.target as AnalyticsRequest
                // The load result is wrapped in a new MeasurementResult on every call.
                return MeasurementResult(holder.service.load(request.appId))
            }
            4 -> {
                val service: MeasurementService = (this.arg as MeasurementHolder).service
                service.ensureInitialized()
                val store = service.store
                MeasurementService.checkInitialized(store)
                return store.query(this.target as String)
            }
            else -> {
                val service: MeasurementService = this.arg as MeasurementService
                val request: AnalyticsRequest = this.target as AnalyticsRequest
                val appId = request.appId
                com.google.android.gms.common.internal.g0_2.i(appId)
                val consentSettings: ConsentSettings = service.getConsentSettings(appId)
                // Both checks must pass. The service's stored settings for appId and the request's
                // consent string, parsed with 100, must each grant ANALYTICS_STORAGE. If only one
                // of them grants it, the else branch runs.
                return (if (consentSettings.isGranted(ConsentType.ANALYTICS_STORAGE) && ConsentSettings.parse(100, request.consent).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    service.instanceFor(request).appInstanceId()
                } else {
                    service.logger().info.log("Analytics storage consent denied. Returning null app instance id")
                    null
                })
            }
        }
    }

    init {
        this.mode = mode
        this.target = target
        this.arg = arg
    }
}
