/*
 * Runs one WebRTC call at a time on Android, from preparing media to tearing it down. initialize
 * must come first: it fills the lateinit collaborators and builds a camera capturer (front camera
 * preferred) plus local audio and video tracks, all disabled. Both start methods create the peer
 * connection through createPeerConnection, which attaches those prepared tracks, and then call
 * updateVideoCapture. startCall applies a remote offer and creates an answer, while
 * startIncomingCall plays a ringback tone and creates an offer. endCall hangs up but keeps media
 * for reuse, and resetSession also releases capturer, sources and tracks in a background
 * coroutine. Call state lives in plain fields and is published to the UI through state flows.
 */
package app.webrtc.session

import android.app.Application
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.Log
import app.messaging.CallSignaling
import app.webrtc.IceServerCache
import app.webrtc2.PeerConnectionHolder
import app.webrtc3.StreamPeerConnection
import app.work.SignalingClient
import audio.AudioSwitchHandler
import audio.CallAudioManager
import audio.AudioRunnable
import com.cyvofen.govchat.core.model.RtcConnectionState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.CryptoOptions
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import app.webrtc.ThreadProvider

/**
 * Reaching any call-control method before initialize throws UninitializedPropertyAccessException,
 * because only initialize assigns the lateinit collaborators below.
 */
class WebRtcSessionManager : CallSession {

    // Coroutine Scope
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Platform Managers
    lateinit var appContext: Context
    /**
     * Its factory creates every video source, audio source, track and peer connection in this
     * class.
     */
    internal lateinit var streamFactory: app.webrtc2.PeerConnectionHolder
    internal lateinit var signalingClient: SignalingClient
    internal lateinit var audioHandler: AudioSwitchHandler
    internal lateinit var callAudioManager: CallAudioManager

    // Call State
    @JvmField internal var peerConnectionClient: StreamPeerConnection? = null
    /**
     * Set by both start methods; updateRemoteVideo publishes the remote track only while this is
     * true.
     */
    @JvmField internal var isVideoCall = false
    /**
     * Latch for endCall: set by endCall and resetSession so that a second endCall returns at once,
     * and cleared by each start method.
     */
    internal var ended = false
    /**
     * True only after startCapture returned without throwing, so capture is started and stopped
     * only on real transitions; resetSession sets it false without calling stopCapture itself.
     */
    private var capturing = false
    internal var videoRequested = false
    /**
     * Holds remote candidates that arrive before a peer connection exists; startCall feeds them
     * into the new connection and then empties the list, and endCall and resetSession empty it.
     * Every access shown here locks on the list itself.
     */
    val pendingIceCandidates = mutableListOf<IceCandidate>()

    // Media Management (Pre-initialized)
    internal var videoCapturer: CameraVideoCapturer? = null
    private var videoSource: VideoSource? = null
    private var audioSource: AudioSource? = null
    private var captureTextureHelper: SurfaceTextureHelper? = null
    internal var localAudioTrack: AudioTrack? = null
    var remoteVideoTrack: VideoTrack? = null
    /**
     * Cleared again when media creation throws; updateVideoCapture reads it to decide whether a
     * missing capturer should be rebuilt.
     */
    internal val mediaInitializedFlag = AtomicBoolean(false)

    // Jobs
    var signalingJob: Job? = null
    var mediaJob: Job? = null

    // State
    var targetId: String? = null

    // Public Flows
    private val localVideoTrackFlow = MutableStateFlow<MediaStreamTrack?>(null)
    /**
     * Same object as the backing flow, not a read-only view.
     */
    val localVideoTrackState = localVideoTrackFlow

    private val remoteVideoTrackFlow = MutableStateFlow<MediaStreamTrack?>(null)
    val remoteVideoTrackState = remoteVideoTrackFlow

    val videoEnabledFlow = MutableStateFlow(false)
    val videoEnabledState = videoEnabledFlow

    private val statusFlow = MutableStateFlow("")
    val statusState = statusFlow

    internal val eventFlow = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = eventFlow.asSharedFlow()

    /**
     * Starts true, and resetSession sets it back to true.
     */
    internal val idleFlow = MutableStateFlow(true)
    val idleState = idleFlow.asStateFlow()

    /**
     * Cleared by endCall.
     */
    var connected = false

    // ===== MEDIA INITIALIZATION (CALLED ONCE) =====
    internal val initializedFlag = AtomicBoolean(false)

    /**
     * compareAndSet makes this one-shot even across threads: a second call only logs and returns,
     * so collaborators and media are never rebuilt here.
     */
    fun initialize(application: Application) {
        if (!initializedFlag.compareAndSet(false, true)) {
            Log.w("WebRtcSessionManager", "Already initialized, skipped")
            return
        }

        appContext = application.applicationContext
        // Status text comes from the string resource of RtcConnectionState.INITIALIZING.
        statusFlow.value = application.getString(RtcConnectionState.INITIALIZING.stringRes)

        // Initialize platform-specific managers
        streamFactory = PeerConnectionHolder(application)
        audioHandler = AudioSwitchHandler(application)
        callAudioManager = CallAudioManager.providerFactory.getInstance(application)
        signalingClient = SignalingClient(5)

        // ⭐ สร้าง Listener และส่งเข้าไป
        audioHandler.audioDeviceListener = { event ->
            handleAudioDeviceUpdate(event)
        }

        // PRE-INITIALIZE MEDIA (CRITICAL)
        if (!mediaInitializedFlag.compareAndSet(false, true)) {
            Log.w("WebRtcSessionManager", "Media already initialized, skipped")
        } else {
            // If any step throws, the flag returns to false, and whatever was created before the
            // failure stays in its field.
            try {
                // Create capturer and sources
                videoCapturer = createCameraCapturer()
                // With no camera there is no video source or track, localVideoTrackFlow stays
                // null, and calls carry audio only.
                if (videoCapturer != null) {
                    videoSource = streamFactory.factory.createVideoSource(false)
                    // The capture helper runs on a thread named CaptureThread and shares the EGL
                    // context from ThreadProvider.
                    val surfaceTextureHelper = SurfaceTextureHelper.create(
                        "CaptureThread",
                        ThreadProvider.instance.eglBaseContext()
                    )
                    videoCapturer?.initialize(
                        surfaceTextureHelper,
                        appContext,
                        videoSource!!.capturerObserver
                    )
                    captureTextureHelper = surfaceTextureHelper
                    val localVideoTrack =
                        streamFactory.factory.createVideoTrack("ARDAMSv0", videoSource!!)
                    // Starts disabled; updateVideoCapture enables it when video is on.
                    localVideoTrack.setEnabled(false)
                    localVideoTrackFlow.value = localVideoTrack
                }

                val audioConstraints = MediaConstraints()
                audioSource = streamFactory.factory.createAudioSource(audioConstraints)
                localAudioTrack =
                    streamFactory.factory.createAudioTrack("ARDAMSa0", audioSource)
                // Stays disabled until updateVideoCapture enables it at call start.
                localAudioTrack?.setEnabled(false)
            } catch (e: Exception) {
                Log.e("WebRtcSessionManager", "Media initialization error", e)
                mediaInitializedFlag.set(false)
            }
        }

        // Pre-warm TURN cache
        IceServerCache.prefetch()

        // Start collecting signaling and state
        scope.launch(block = SessionStateCollector(this, 1))
    }

    /**
     * Rebuilds only the video half of initialize. Errors are logged and swallowed, so the caller
     * goes on with whatever capturer exists, possibly none.
     */
    private fun recreateCapturer() {
        try {
            videoCapturer = createCameraCapturer()
            if (videoCapturer != null) {
                videoSource = streamFactory.factory.createVideoSource(false)
                val surfaceTextureHelper = SurfaceTextureHelper.create(
                    "CaptureThread",
                    ThreadProvider.instance.eglBaseContext()
                )
                videoCapturer?.initialize(
                    surfaceTextureHelper,
                    appContext,
                    videoSource!!.capturerObserver
                )
                captureTextureHelper = surfaceTextureHelper
                val localVideoTrack = streamFactory.factory.createVideoTrack("ARDAMSv0", videoSource!!)
                localVideoTrack.setEnabled(false)
                localVideoTrackFlow.value = localVideoTrack
            }
        } catch (e: Exception) {
            Log.e("WebRtcSessionManager", "Capturer recreation error", e)
        }
    }

    /**
     * Picks the first front-facing camera, otherwise the first listed device, otherwise none.
     * Example: devices "0" (back) and "1" (front) give "1"; a lone back camera "0" gives "0"; an
     * empty list returns null.
     */
    private fun createCameraCapturer(): CameraVideoCapturer? {
        val enumerator = Camera2Enumerator(appContext)
        val deviceNames = enumerator.deviceNames
        var cameraName: String? = null

        // ⭐ LOOP ที่ถูกต้องสำหรับ String
        for (name in deviceNames) {
            if (enumerator.isFrontFacing(name)) {
                cameraName = name
                break
            }
        }

        if (cameraName == null) {
            cameraName = deviceNames.firstOrNull()
        }

        return cameraName?.let { enumerator.createCapturer(it, null) }
    }

    // Called by AudioSwitchHandler when the set of audio devices changes
    private fun handleAudioDeviceUpdate(event: AudioDeviceUpdate) {

        // ⭐ ดึงชื่อ Bluetooth ให้สอดคล้องกับ AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        val deviceName: String? = event.audioDevices.firstOrNull {
            // Takes the name of the first SCO or A2DP device, but only an SCO device counts as
            // connected below.
            it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
        }?.name

        // Example: with only an A2DP device present, this is false, so the status falls through to
        // the wired check and the A2DP name is not shown.
        val isBluetoothConnected = event.audioDevices.any {
            it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        }

        // Status is written on the IO scope; writing a MutableStateFlow value is safe from any
        // thread.
        scope.launch {
            if (isBluetoothConnected) {
                // Fixed label used when the Bluetooth device has no name.
                val displayName = deviceName ?: "Bluetooth Headset"
                statusFlow.value = displayName

            } else {
                val wiredConnected =
                    event.audioDevices.any {
                        it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                                it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                                it.type == AudioDeviceInfo.TYPE_USB_DEVICE ||
                                it.type == AudioDeviceInfo.TYPE_USB_ACCESSORY
                    }

                // A wired headset, headphones or any USB audio device sets a fixed label; if
                // nothing matches, the status is cleared to empty.
                if (wiredConnected) {
                    statusFlow.value = "สายสัญญาณ"
                } else {
                    statusFlow.value = ""
                }
            }
        }
    }
    // ===== CALL CONTROL =====

    fun startCall(targetId: String, sdp: String, video: Boolean) {
        // Answering path. Audio state is reset and focus taken first, then the peer connection is
        // built, queued candidates are applied, capture starts, and last the remote offer is set
        // and an answer created.
        this.targetId = targetId
        this.isVideoCall = video
        ended = false
        videoRequested = video
        // Unlike startIncomingCall, video is reported as enabled straight away.
        videoEnabledFlow.value = video
        // Cleared again by endCall and resetSession.
        CallSignaling.currentPeerId = targetId

        // Release previous audio state
        callAudioManager.releaseAudio()
        audioHandler.reset()

        // Request audio focus IMMEDIATELY when call accepted
        callAudioManager.requestAudioFocus()

        // Set default audio route (speakerphone for video, earpiece for audio)
        callAudioManager.finishCall()
        // The speaker is requested for video calls and not for audio calls.
        audioHandler.setSpeakerRequested(video)

        // Create peer connection
        createPeerConnection(targetId)

        // ★ ดึง ICE candidates ที่รอไว้
        synchronized(pendingIceCandidates) {
            // Requires the connection created just above; if createPeerConnection returned early,
            // the candidates go to the existing client.
            if (pendingIceCandidates.isNotEmpty()) {
                pendingIceCandidates.forEach { candidate ->
                    peerConnectionClient?.addRemoteIceCandidate(candidate)
                }
                pendingIceCandidates.clear()
            }
        }

        // Start video if needed
        updateVideoCapture(video)

        // Process remote offer
        peerConnectionClient?.setRemoteSessionDescription(
            SessionDescription.Type.OFFER,
            sdp
        )
        // The resulting local description reaches signaling through onLocalDescriptionListener,
        // which createPeerConnection sets.
        peerConnectionClient?.createAnswer()
    }

    /**
     * Offering path: plays a ringback tone, builds the connection and creates an offer.
     * videoEnabledFlow stays false here even for video.
     */
    fun startIncomingCall(targetId: String, video: Boolean) {
        this.targetId = targetId
        this.isVideoCall = video
        ended = false
        videoRequested = video
        videoEnabledFlow.value = false
        CallSignaling.currentPeerId = targetId

        callAudioManager.releaseAudio()
        audioHandler.reset()

        // Request audio focus IMMEDIATELY when call starts
        callAudioManager.requestAudioFocus()

        // Set default audio route (speakerphone for video, earpiece for audio)
        audioHandler.setSpeakerRequested(video)

        // Any earlier tone is stopped before a new ToneGenerator replaces it.
        callAudioManager.stopTone() // หยุด Tone เดิม (ถ้ามี)

        // Focus was requested a few lines above; it is requested again only if it is not held.
        if (!callAudioManager.hasAudioFocus)
            callAudioManager.requestAudioFocus()

        // Creating ToneGenerator can throw, on the voice-call stream at volume 100; toneActive
        // records whether the tone started.
        try {
            // สร้าง Tone generator และสั่งเล่นความถี่รอสาย (Ringback port)
            callAudioManager.toneGenerator = ToneGenerator(AudioManager.STREAM_VOICE_CALL, 100)
            callAudioManager.toneGenerator?.startTone(ToneGenerator.TONE_SUP_RINGTONE)
            callAudioManager.toneActive = true
        } catch (e: Exception) {
            android.util.Log.e("CallAudioManager", "Ringback error", e)
            callAudioManager.toneActive = false
        }

        // Create peer connection
        createPeerConnection(targetId)

        // Start video if needed
        updateVideoCapture(video)
        // The offer goes out through the SignalingSender listeners wired in createPeerConnection.
        peerConnectionClient?.createOffer()
    }

    /**
     * Also sets up call audio. speakerphoneEnabled works as a once-per-call latch: the first pass
     * unmutes the microphone, starts Bluetooth SCO when no speaker was requested and a Bluetooth
     * device exists, applies the route and sets the latch. Later passes skip all of this.
     */
    fun updateVideoCapture(enabled: Boolean) {
        // Enable audio
        localAudioTrack?.setEnabled(true)

        // Unmute the microphone and apply the audio route once per call
        if (!audioHandler.speakerphoneEnabled) {
            try {
                audioHandler.audioManager.setMicrophoneMute(false)
            } catch (_: Exception) {
            }

            // BT fallback (ถ้าไม่ได้ขอลำโพง และมี BT device เชื่อมต่อ)
            if (!audioHandler.speakerRequested && audioHandler.hasBluetoothDevice()) {
                audioHandler.startBluetoothSco()
            }

            // บังคับ Audio route ให้ทำงานทันที (Earpiece/Speaker)
            audioHandler.applyAudioRoute(false)
            audioHandler.speakerphoneEnabled = true
        }

        // Null when no camera was found or after a reset.
        val localTrack = localVideoTrackFlow.value as VideoTrack?

        if (enabled) {
            localTrack?.setEnabled(true)
            // 1280x720 at 30 fps. The capturer is rebuilt only when it is null while
            // mediaInitializedFlag is still true, which is the state resetSession leaves behind.
            if (!capturing) {
                try {
                    if (videoCapturer == null && mediaInitializedFlag.get()) {
                        Log.w("WebRtcSessionManager", "Capturer null but media initialized - recreating")
                        recreateCapturer()
                    }
                    videoCapturer?.startCapture(1280, 720, 30)
                    capturing = true
                } catch (e: Exception) {
                    Log.e("WebRtcSessionManager", "Camera start error", e)
                }
            }
        } else {
            localTrack?.setEnabled(false)
            // capturing stays true if stopCapture throws, so the next disable tries again.
            if (capturing) {
                try {
                    videoCapturer?.stopCapture()
                    capturing = false
                } catch (e: Exception) {
                    Log.e("WebRtcSessionManager", "Camera stop error", e)
                }
            }
        }
    }
    /**
     * Reads remoteVideoTrack, which is set outside the code shown here. For audio-only calls the
     * UI always receives null.
     */
    fun updateRemoteVideo() {
        remoteVideoTrackFlow.value = if (isVideoCall) remoteVideoTrack else null
    }

    /**
     * Ends the call but keeps capturer, sources and the audio track for the next call; compare
     * resetSession.
     */
    fun endCall() {
        if (ended) return
        ended = true
        CallSignaling.currentPeerId = null

        // Cancel all jobs
        signalingJob?.cancel()
        // Cancelling these jobs first stops signaling and media work from acting on the call while
        // it is torn down.
        mediaJob?.cancel()
        connected = false
        synchronized(pendingIceCandidates) {
            pendingIceCandidates.clear()
        }

        // 1. Stop and Play End Call Tone ⭐ เรียกใช้ Port Function
        callAudioManager.stopTone()

        // ⭐ Port Function: Play Tone
        val playTone = callAudioManager.endingCall
        // endingCall is read before it is reset below, so whether the tone plays depends on its
        // value at entry.
        callAudioManager.stopTone()

        if (playTone) {
            // AudioRunnable with argument 3 is posted at once only when endingCall was set;
            // argument 1 always follows after 200 ms.
            callAudioManager.handler.post(AudioRunnable(callAudioManager, 3))
        }

        callAudioManager.handler.postDelayed(AudioRunnable(callAudioManager, 1), 200)

        // 2. Reset Temporary state (SDK State)
        callAudioManager.endingCall = false

        // 3. Release other resources
        audioHandler.stopCommunication()

        // Hangup signaling
        targetId?.let { CallSignaling.hangUp(it) }

        // Clean up
        targetId = null

        // Stop the camera
        if (capturing) {
            // Only the capture stops; the capturer object is kept for reuse.
            try {
                videoCapturer?.stopCapture()
                capturing = false
            } catch (e: Exception) {
                Log.e("WebRtcSessionManager", "Camera stop error", e)
            }
        }

        // Clear video flag immediately
        localVideoTrackFlow.value = null
        remoteVideoTrackFlow.value = null
        videoEnabledFlow.value = false

        // Clear remote video
        remoteVideoTrack = null

        // Stop peer connection
        val pc = peerConnectionClient
        // The field is cleared before disposal, so the next createPeerConnection builds a fresh
        // client instead of returning early. The old client goes to SessionCoroutine on the IO
        // scope.
        peerConnectionClient = null

        scope.launch(block = SessionCoroutine(pc, null, 0) as suspend (CoroutineScope) -> Unit)


        // Clear remote tracks
        remoteVideoTrackFlow.value = null
        videoEnabledFlow.value = false
        remoteVideoTrack = null

        // Reset UI State
        statusFlow.value = appContext.getString(RtcConnectionState.ENDED.stringRes)

        // Starts SessionStateCollector again, with argument 0 instead of the 1 used by initialize.
        scope.launch(block = SessionStateCollector(this, 0))
    }

    /** Mutes or unmutes the microphone: the local audio track and the system microphone. */
    /** Group whose conversation the call belongs to, as last announced by CallSignaling.convoReloadTrigger. */
    // The setter takes another JVM name: setIncomingGroupId(...) is a function of its own below.
    @set:JvmName("assignIncomingGroupId")
    var incomingGroupId: String? = null

    /**
     * Has the same effect as assigning incomingGroupId.
     */
    fun setIncomingGroupId(groupId: String) {
        incomingGroupId = groupId
    }

    /**
     * Mutes in two places, the track and the system microphone. A failure of the system call is
     * swallowed, so the track state still changes.
     */
    fun setMuted(muted: Boolean) {
        localAudioTrack?.setEnabled(!muted)
        try {
            audioHandler.audioManager.setMicrophoneMute(muted)
        } catch (e: Exception) {}
    }

    /**
     * Full teardown: unlike endCall it sends no hang-up and plays no tone, and it releases
     * capturer, sources and tracks. Neither init flag is reset, so initialize will not run again.
     */
    fun resetSession() {
        ended = true
        CallSignaling.currentPeerId = null

        // ⭐ ตัดพันธะการทำงาน
        signalingJob?.cancel()
        mediaJob?.cancel()
        synchronized(pendingIceCandidates) {
            pendingIceCandidates.clear()
        }

        callAudioManager.stopTone()
        callAudioManager.releaseAudio()
        audioHandler.stopCommunication()

        // ⭐ อ้างอิง Media ก่อนล้าง Flow (เพื่อส่งเข้า scope.launch)
        val oldCapturer = videoCapturer
        val oldVideoSrc = videoSource
        val oldAudioSrc = audioSource
        val oldHelper = captureTextureHelper
        val oldLocal = localVideoTrackFlow.value as VideoTrack?
        val oldRemote = remoteVideoTrackFlow.value as VideoTrack?

        localVideoTrackFlow.value = null
        remoteVideoTrackFlow.value = null
        videoEnabledFlow.value = false
        idleFlow.value = true

        videoCapturer = null
        videoSource = null
        audioSource = null
        captureTextureHelper = null
        capturing = false
        localAudioTrack = null
        remoteVideoTrack = null

        // Releasing the old tracks, capturer and sources happens in RtcCoroutine on the IO scope,
        // off the caller's thread.
        val cleanupJob = scope.launch(block = RtcCoroutine(oldLocal, oldRemote, this@WebRtcSessionManager, oldCapturer, oldVideoSrc, oldAudioSrc))

        // invokeOnCompletion handlers run however the job ends, including failure or cancellation,
        // so the capture helper is disposed only after the cleanup that may still use it.
        cleanupJob.invokeOnCompletion(IceStateHandler(this, 0))
        cleanupJob.invokeOnCompletion { oldHelper?.dispose() }
    }

    // ===== PEER CONNECTION SETUP =====

    private fun createPeerConnection(targetId: String) {
        // Only one connection per manager: an existing client is reused as it is.
        if (peerConnectionClient != null) return

        val client = StreamPeerConnection(streamFactory)
        val videoTrack = localVideoTrackFlow.value as VideoTrack?
        val audioTrack = localAudioTrack

        // ดึง ICE servers แบบ synchronous จาก in-memory cache
        // Cached servers are used while fresh; otherwise a refresh is triggered and public STUN is used
        val currentTimeMillis = System.currentTimeMillis()
        // The cached list is used if present and fetched less than 3,000,000 ms (50 minutes) ago.
        // Otherwise a refresh is started without waiting and two public STUN servers serve this
        // call. Example: a fetch 49 minutes old is used; one 50 minutes old falls back.
        var iceServers = IceServerCache.servers
        if (iceServers == null || currentTimeMillis - IceServerCache.lastFetchMillis >= 3000000L) {
            IceServerCache.prefetch()
            Log.w("WebRTCCredentials", "Using fallback STUN servers (no TURN available)")
            iceServers = listOf(
                PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer(),
                PeerConnection.IceServer.builder("stun:stun1.l.google.com:19302").createIceServer()
            )
        }

        // Unified Plan with one bundled transport and RTCP mux required; continual gathering keeps
        // producing candidates after the first round. ECDSA certificate, GCM and AES128-SHA1-32
        // SRTP suites, a 5000 ms receiving timeout, a 2000 ms backup-pair ping and a pre-gathered
        // pool of one.
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers).apply {
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
            iceTransportsType = PeerConnection.IceTransportsType.ALL
            bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
            rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
            continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
            cryptoOptions = CryptoOptions.builder()
                .setEnableGcmCryptoSuites(true)
                .setEnableAes128Sha1_32CryptoCipher(true)
                .createCryptoOptions()
            keyType = PeerConnection.KeyType.ECDSA
            iceConnectionReceivingTimeout = 5000
            iceBackupCandidatePairPingInterval = 2000
            iceCandidatePoolSize = 1
        }

        // The client is passed as the observer, so connection callbacks reach the listeners set
        // below.
        client.peerConnection = streamFactory.factory.createPeerConnection(rtcConfig, client)

        // Both tracks share one stream id; with no camera only audio is added.
        val streamIds = listOf("ARDAMS")
        videoTrack?.let { client.peerConnection?.addTrack(it, streamIds) }
        audioTrack?.let { client.peerConnection?.addTrack(it, streamIds) }

        // SignalingSender argument 0 carries ICE candidates and 1 carries local descriptions;
        // IceStateHandler 1 and 2 receive remote tracks and ICE connection changes.
        client.onIceCandidateListener = SignalingSender(this, targetId, 0)
        client.onLocalDescriptionListener = SignalingSender(this, targetId, 1)
        client.onTrackListener = IceStateHandler(this, 1)
        client.onIceConnectionChangeListener = IceStateHandler(this, 2)

        // Published only after tracks and listeners are attached.
        peerConnectionClient = client
    }
}
