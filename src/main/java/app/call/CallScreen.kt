/*
 * Renders an ongoing call in Compose and turns the back gesture into picture-in-picture.
 * CallScreen collects the CallViewModel flows into State and derives the reconnecting flag, the
 * duration text and the front-camera value. It hands plain values and view-model callbacks down to
 * ActiveCallContent, or to VideoArea while the lifecycle observer reports picture-in-picture.
 * Overlays for an incoming offer, a waiting-call notice, a reconnect spinner and a contact picker
 * are declared after the main content in the same Box, so they draw above it.
 * enterPictureInPicture receives the State objects themselves and reads their current values only
 * when back is pressed.
 */
package app.call

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.os.Build
import android.util.Rational
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import ah.AuthContentLambda
import app.backdrop.CallBackdrop
import app.callui.CallTopBar
import app.callui.formatCallDuration
import app.security2.SystemSender
import app.contacts.ContactPickerDialog
import app.controls.CallControlBar
import app.network.NetworkStatusIndicator
import app.participants.ParticipantsPanel
import app.theme.CallBackground
import app.theme.CallHintText
import app.theme.CallStatusActive
import app.theme.CallStatusPending
import app.call.VideoCardContent
import app.call2.CallViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.cyvofen.govchat.core.model.CallUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.webrtc.RendererCommon
import org.webrtc.VideoTrack

// ==================== PIP ====================

fun enterPictureInPicture(
    context: Context,
    onNotSupported: () -> Unit,
    callUiState: State<CallUiState>,
    remoteVideo: State<VideoTrack?>
) {
    // An audio call with no remote track has nothing to show in a small window, so the fallback
    // runs instead. With isVideoCall false and remoteVideo null, onNotSupported is called, and
    // CallScreen passes onBack there. If either a video call or a remote track exists, it goes on
    // to picture-in-picture.
    if (!callUiState.value.isVideoCall && remoteVideo.value == null) { onNotSupported(); return }

    (context as? Activity)?.let { activity ->
        try {
            // A fixed 9:16 portrait ratio is requested whatever the video's actual shape.
            val builder = PictureInPictureParams.Builder().setAspectRatio(Rational(9, 16))
            // Auto-enter is only set on Android 12 (S) and later, where that builder method
            // exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) builder.setAutoEnterEnabled(true)
            // If the context is not an Activity, nothing happens at all. If entering the mode
            // throws, the task is moved to the background instead.
            activity.enterPictureInPictureMode(builder.build())
        } catch (_: Exception) { (context as? Activity)?.moveTaskToBack(true) }
    }
}

/**
 * Lays out one call: the video or backdrop behind, the top bar and controls in a column, the local
 * preview card and the participants panel on top.
 */
@Composable
fun ActiveCallContent(
    targetId: String,
    status: String,
    displayName: String,
    localVideo: VideoTrack?,
    remoteVideo: VideoTrack?,
    isRemoteVideoEnabled: Boolean,
    isMicOn: Boolean,
    isCamOn: Boolean,
    isSpeakerOn: Boolean,
    isNetworkAvailable: Boolean,
    isFrontCamera: Boolean,
    onToggleMic: () -> Unit,
    onToggleCam: () -> Unit,
    onToggleSpeaker: () -> Unit,
    onSwitchCam: () -> Unit,
    onHangup: () -> Unit,
    onMinimize: () -> Unit = {},
    onAddParticipant: (() -> Unit)? = null,
    statusHint: String? = null
) {
    // Set by the control bar's participants action; cleared by a tap on the scrim or by the
    // panel's close callback.
    val showParticipants = remember { mutableStateOf(false) }
    // && binds tighter than ||, so this reads (remote track present and enabled) or own camera on.
    // For example, no remote track with the camera on still counts as video and removes the
    // centred name block.
    val hasVideo = remoteVideo != null && isRemoteVideoEnabled || isCamOn

    Box(Modifier.fillMaxSize()) {
        // The remote stream fills the background only when its track exists and the remote side
        // has video enabled; otherwise the backdrop is drawn.
        if (remoteVideo != null && isRemoteVideoEnabled) {
            VideoCardContent(remoteVideo, Modifier.fillMaxSize(), false, false, RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        } else {
            CallBackdrop()
        }

        Column(
            modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CallTopBar(status, hasVideo, onMinimize, onAddParticipant)

            if (statusHint != null) {
                Text(statusHint, Modifier.padding(top = 2.dp), color = CallHintText, fontSize = 12.sp)
            }

            if (!hasVideo) {
                // Without video the name and status are shown in the middle of the screen
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // A fixed 250dp gap below the top bar places the name block; it does not adapt
                    // to screen height.
                    Spacer(Modifier.height(250.dp))
                    Text(
                        displayName,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.headlineSmall
                    )
                    // Only a status containing a colon gets the active colour. The "Connexion..."
                    // placeholder from CallScreen has none and stays in the pending colour.
                    Spacer(Modifier.height(8.dp))
                    // A running call shows its duration ("mm:ss")
                    Text(
                        status,
                        color = if (status.contains(":")) CallStatusActive else CallStatusPending,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            } else {
                // With video the centre stays empty. This weight and the one below split the free
                // space equally, which keeps the controls at the bottom.
                Spacer(Modifier.weight(1f))
            }

            Spacer(Modifier.weight(1f))
            // The seventh argument only opens this composable's participants panel.
            CallControlBar(
                isMicOn,
                isSpeakerOn,
                isCamOn,
                onToggleMic,
                onToggleSpeaker,
                onToggleCam,
                { showParticipants.value = true },
                onHangup
            )
            Spacer(Modifier.height(16.dp))
            NetworkStatusIndicator(isNetworkAvailable)
            Spacer(Modifier.height(24.dp))
        }

        // Declared after the Column so the preview card draws above the controls. It is only shown
        // while a local track exists and the camera is on.
        if (localVideo != null && isCamOn) {
            // Local preview; a tap switches the camera
            Card(
                modifier = Modifier.align(Alignment.TopEnd).padding(top = 80.dp, end = 16.dp)
                    .size(100.dp, 150.dp).clickable { onSwitchCam() },
                shape = RoundedCornerShape(12.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                VideoCardContent(localVideo, Modifier.fillMaxSize(), false, isFrontCamera)
            }
        }

        if (showParticipants.value) {
            // The scrim is declared before the panel so the panel draws on top of it; a tap on the
            // scrim outside the panel closes both.
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).clickable { showParticipants.value = false })
            // imePadding lifts the panel above the soft keyboard when one is open.
            ParticipantsPanel(
                targetId,
                { showParticipants.value = false },
                Modifier.align(Alignment.BottomCenter).imePadding()
            )
        }
    }
}

/**
 * The BackHandler below takes every back press, so back never leaves directly. It goes through
 * enterPictureInPicture, which calls onBack only for an audio call with no remote track.
 */
@Composable
fun CallScreen(
    viewModel: CallViewModel,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Each collectAsState subscribes to its flow and recomposes this screen whenever a new value
    // is emitted.
    val callUiState = viewModel.uiState.collectAsState()
    val localVideo = viewModel.localVideoTrack.collectAsState()
    // statusFlag holds the remote video track, busy the remote side's video-enabled flag
    // (CallEventCollector kinds 11/15 and 12/16).
    val remoteVideo = viewModel.statusFlag.collectAsState()
    val isRemoteVideoEnabled = viewModel.busy.collectAsState()
    // Reconnecting while the network is down: CallEventCollector kind 9 sets isConnecting when the
    // connection drops and isConnected when it is back.
    val isReconnecting = callUiState.value.isConnecting && !callUiState.value.isConnected
    // The session's idleState is its front-camera flag (true at start, flipped by each switch,
    // SwitchCameraAction). With no session, the front camera is assumed.
    val frontCameraFlow: StateFlow<Boolean> =
        viewModel.callHandler?.idleState ?: MutableStateFlow(true)
    val isFrontCamera = frontCameraFlow.collectAsState()
    val showContactPicker = remember { mutableStateOf(false) }

    val isInPipMode = remember { mutableStateOf(false) }

    // Seconds since the call became active (CallViewModel's duration timer), null before.
    val callDuration = viewModel.duration.collectAsState().value ?: 0L
    // A null duration (call not active yet) becomes 0. The formatted text is recomputed only when
    // the seconds value changes.
    val durationText = remember(callDuration) { formatCallDuration(callDuration) }

    // The picture-in-picture flag is read from the Activity on pause and cleared on resume
    // (PipLifecycleObserver kind 0), the only signal this screen observes.
    DisposableEffect(lifecycleOwner) {
        // The observer is registered again whenever the lifecycle owner changes. It is removed on
        // dispose, so it does not outlive the screen.
        val observer = PipLifecycleObserver(0, context, l2.a1_2.of(isInPipMode))
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    BackHandler(enabled = true) {
        // The State objects are passed rather than their values, so the check sees the call state
        // at the moment back is pressed.
        enterPictureInPicture(context, onBack, callUiState, remoteVideo)
    }

    Box(Modifier.fillMaxSize().background(CallBackground)) {
        // In picture-in-picture only the video surface is drawn, with no controls, texts or top
        // bar.
        if (isInPipMode.value) {
            VideoArea(
                remoteVideo.value,
                localVideo.value,
                callUiState.value.isLocalVideoEnabled,
                isFrontCamera.value
            )
        } else {
            // Until the call is connected, the placeholder text is shown where the timer would be.
            val status = if (callUiState.value.isConnected) durationText else "Connexion..."
            // Hang-up launches endCall in viewModelScope, which belongs to the ViewModel rather
            // than this composable, so leaving composition does not cancel it. Minimize calls
            // onBack directly and skips the picture-in-picture path.
            ActiveCallContent(
                targetId = callUiState.value.targetId,
                status = status,
                displayName = callUiState.value.targetName,
                localVideo = localVideo.value,
                remoteVideo = remoteVideo.value,
                isRemoteVideoEnabled = isRemoteVideoEnabled.value,
                isMicOn = !callUiState.value.isMuted,
                isCamOn = callUiState.value.isLocalVideoEnabled,
                isSpeakerOn = callUiState.value.isSpeakerOn,
                isNetworkAvailable = callUiState.value.isNetworkAvailable,
                isFrontCamera = isFrontCamera.value,
                onToggleMic = viewModel::toggleMicrophone,
                onToggleCam = viewModel::toggleCamera,
                onToggleSpeaker = viewModel::toggleSpeaker,
                onSwitchCam = SwitchCameraAction(viewModel),
                onHangup = { viewModel.viewModelScope.launch { viewModel.endCall(context) } },
                onMinimize = onBack,
                onAddParticipant = if (callUiState.value.isConnected && !isReconnecting) {
                    { showContactPicker.value = true }
                } else {
                    // While the call is connecting or reconnecting, null is passed in place of the
                    // add-participant handler.
                    null
                },
                statusHint = viewModel.statusText.collectAsState().value
            )
        }

        val incomingOffer = viewModel.waitingOffer.collectAsState()
        AnimatedVisibility(
            visible = incomingOffer.value != null,
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            // The banner reads the offer inside the content, so a null offer draws nothing while
            // the exit animation runs.
            incomingOffer.value?.let { offer -> IncomingOfferBanner(offer, viewModel) }
        }

        val notice = viewModel.callerName.collectAsState()
        // The notice is suppressed while an offer is pending, so the two TopCenter banners never
        // show at once.
        AnimatedVisibility(
            visible = notice.value != null && incomingOffer.value == null,
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            // AuthContentLambda kind 1 reads the waiting call from the state and draws nothing once it is gone.
            AuthContentLambda(l2.v2_2.of(notice), viewModel, context, 1)(this, l2.r_2.wrap(currentComposer), 0)
        }

        // A full-screen spinner covers the call content whenever isReconnecting holds, fading in
        // and out.
        AnimatedVisibility(visible = isReconnecting, enter = fadeIn(), exit = fadeOut()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }

        if (showContactPicker.value) {
            // The other party and the system account cannot be added again
            val excludedIds = listOf(callUiState.value.targetId, SystemSender.NAME)
            // Dismiss only hides the dialog. A chosen id is wrapped in a one-element list for
            // ParticipantAction.
            ContactPickerDialog(
                excludedIds,
                { showContactPicker.value = false },
                { id: String -> ParticipantAction(viewModel, 0)(listOf(id)) }
            )
        }
    }
}

/**
 * Shows one full-screen track: the remote one first, even if the remote side has disabled video.
 * Otherwise it shows the local track when the camera is on, and otherwise only black.
 */
@Composable
fun VideoArea(
    remoteVideo: VideoTrack?,
    localVideo: VideoTrack?,
    isLocalVideoEnabled: Boolean,
    isFrontCamera: Boolean
) {
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        if (remoteVideo != null) {
            // The remote track uses VideoCardContent's default parameters here, unlike the
            // aspect-fill call in ActiveCallContent.
            VideoCardContent(remoteVideo, Modifier.fillMaxSize())
        } else if (localVideo != null && isLocalVideoEnabled) {
            VideoCardContent(localVideo, Modifier.fillMaxSize(), false, isFrontCamera)
        }
    }
}
