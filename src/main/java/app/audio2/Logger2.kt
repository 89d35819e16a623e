package app.audio2

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.currentBackStackEntryAsState
import app.auth2.AuthViewModel
import app.call2.AcceptCallCoroutine
import app.call2.CallViewModel
import app.data.AuthRepository
import app.messaging.AdhocCallRepo
import app.messaging.GroupCallRepository
import app.messaging.CallSignaling
import app.call.state.NameResolver
import app.call3.CallMode
import app.call3.CallStateStore
import app.calls.AppCore
import com.cyvofen.govchat.core.services.CallService
import app.coroutines.CoroutineBlock
import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO
import java.net.URLEncoder
import app.navigation.CallStateWatcher
import app.navigation.GateContent
import app.error.ErrorCenter
import app.messaging.WebSocketManager2
import app.security2.SessionManager
import app.ui.error.ErrorScreens
import app.navigation.IncomingCallCoroutine
import com.cyvofen.govchat.core.model.CallAction
import com.cyvofen.govchat.core.model.CallFlowState
import groupcall.GroupCallViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import v8.AppNavigator
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.height
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

object Logger2 {

    /**
     * The profile screen ([ProfileScreen]) for route profile, called with the composer and masks as
     * Compose's generated code does (ChatNavGraphContent variant 1): back, add contact, log out
     * (then the register route), storage.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun HomeScreen(
        onBack: () -> Unit, onAddContact: () -> Unit, onLogout: () -> Unit, onStorage: () -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        val screen: @Composable () -> Unit = { ProfileScreen(onBack, onAddContact, onLogout, onStorage) }
        (screen as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Leaves an unlock gate for home once the session is open (GateLaunchCoroutine, through
     * AuthViewModel.executeAsync, whose IO thread is why the navigation runs on [scope]): the gate
     * route [gate] comes off the back stack. The call view models are handed along but not read.
     */
    @JvmStatic
    fun launchGate(navigator: v8.x_2, callViewModel: CallViewModel, groupCallViewModel: GroupCallViewModel, scope: kotlinx.coroutines.CoroutineScope, gate: String) {
        scope.launch {
            navigator.navigate("home") {
                popUpTo(gate) { inclusive = true }
                launchSingleTop = true
            }
        }
    }

    /**
     * A call participant's row (RoutedAction's last variant), in its caller's order: ParticipantRow
     * with the participant's [label], bold while [isSelected].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun logParticipantState(changed: Int, state: com.cyvofen.govchat.core.model.ParticipantState, label: String,
                            composer: androidx.compose.runtime.Composer, isSelected: Boolean) {
        val row: @Composable () -> Unit = { app.ui.compose.ParticipantRow(state, label, isSelected) }
        (row as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }

    /** The routes before and at the unlock gate; routes behind it open only once the user is past them. */
    private val GATE_ROUTES = setOf("check_status", "register", "login", "security_setup", "gate_yubikey", "gate_password")

    /**
     * Hosts the app's navigation for the activity's current [intent]: the navigation controller
     * (set up as rememberNavController does), the view models, the auth repository and the app
     * scope that the routes share, and GateContent, which builds the routes and the NavHost
     * (start route check_status). Then routes the intent: a message notification's targetChatId
     * opens chat/{id}; an incoming call opens call_incoming/{targetId}/{isVideo}; "answer" accepts
     * the call (AcceptCallCoroutine, which waits for the offer when the push came first) and
     * opens call_active; "return to call" opens call_active. An offer arriving while the app is
     * open is routed by IncomingCallCoroutine (kind 6).
     */
    @JvmStatic
    @Composable
    fun renderIntent(intent: Intent?) {
        val context = LocalContext.current
        val navController = remember(context) {
            AppNavigator(context).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
            }
        }
        val authViewModel: AuthViewModel = viewModel()
        val callViewModel: CallViewModel = viewModel()
        val groupCallViewModel: GroupCallViewModel = viewModel()
        val authRepository = remember { AuthRepository(context) }
        val appScope = rememberCoroutineScope()
        val showEditDialog = remember { mutableStateOf(false) }

        // The routes under ErrorOverlayHost: its dialog's actions for NONE (close), RETRY (the
        // WebSocket connects again) and LOGIN (the session ends and the sign-in screen opens).
        val gate = GateContent(
            navController, authRepository, authViewModel, context, callViewModel,
            groupCallViewModel, appScope, l2.a1_2.of(showEditDialog)
        )
        val signInAgain = remember(navController) {
            oj.a_2.of {
                SessionManager.logout()
                navController.navigate("login") { popUpTo(navController.graph.id) { inclusive = true } }
            }
        }
        ErrorScreens.ErrorOverlayHost(
            remember { oj.a_2.of(ErrorCenter::dismiss) }, remember { oj.a_2.of(WebSocketManager2::reconnect) }, signInAgain,
            t2.j_2.c(-1617405466, { composer: Any?, _: Any? -> gate.invoke(composer, 0) }, l2.r_2.wrap(currentComposer)), l2.r_2.wrap(currentComposer), 0
        )

        val currentEntry = navController.currentBackStackEntryAsState()
        val pastGate: State<Boolean> = remember(currentEntry) {
            derivedStateOf { currentEntry.value?.destination?.route.let { it != null && it !in GATE_ROUTES } }
        }

        // Offers that arrive while the app is open: routed once the database is open and the
        // user is past the gate.
        val offer = CallSignaling.incomingOfferState.collectAsState()
        val navigationSuppressed = remember { mutableStateOf(false) }
        LaunchedEffect(offer.value, pastGate.value) {
            IncomingCallCoroutine(callViewModel, navController, pastGate, navigationSuppressed).invoke(this)
        }

        // A call that starts or is answered opens call_active; while it is idle, each call screen closes
        // (an answered call leaves call_incoming under call_active).
        val watcher = remember(navController) { CallStateWatcher(navController) }
        val callFlow = callViewModel.callFlow.collectAsState()
        val isInCall = remember { mutableStateOf(false) }
        val callFlowState = remember { mutableStateOf(CallFlowState.IDLE) }
        isInCall.value = callFlow.value == CallFlowState.OUTGOING || callFlow.value == CallFlowState.ACTIVE
        callFlowState.value = callFlow.value
        LaunchedEffect(isInCall.value, pastGate.value) { watcher.showActiveCall(isInCall) }
        LaunchedEffect(callFlow.value, currentEntry.value?.destination?.route) { watcher.leaveEndedCall(callFlowState) }

        // Group calls that start while the app is open ring and open incoming_group_call
        // (CoroutineBlock kind 19); so do ad hoc calls this user is invited to, with the store in
        // ADHOC mode as for a pushed invitation, and their screen goes when they are cancelled.
        LaunchedEffect(Unit) {
            launch { CoroutineBlock(navController, callViewModel, l2.v2_2.of(callFlow), null, 19).invoke(this) }
            // A group call that ends (GROUP_CALL_END) takes its incoming screen away (kind 6).
            launch { GroupCallRepository.signals.collect(app.call.actions.CallEventCollector<Any>(app.nav.AppNavigator(navController, navigationSuppressed), 6)) }
            launch {
                AdhocCallRepo.errorEventsFlow.collect { adhocId ->
                    if (CallStateStore.pendingId != adhocId) return@collect
                    CallStateStore.reset()
                    AppCore.stopGroupCall(context)
                    if (navController.currentDestination?.route?.startsWith("incoming_group_call") == true) navController.popBackStack()
                }
            }
            AdhocCallRepo.callEventsFlow.collect { event ->
                val info = event as AdhocCallInfoDTO
                val caller = NameResolver.loadName(info.initiatorId, false)
                CallStateStore.pendingId = info.adhocId
                CallStateStore.callerName = caller
                CallStateStore.videoEnabled = info.isVideo
                CallStateStore.callMode = CallMode.ADHOC
                CallStateStore.sessionStart = System.currentTimeMillis()
                androidx.core.content.ContextCompat.startForegroundService(context, Intent(context, CallService::class.java)
                    .setAction("ACTION_ADHOC_INCOMING").putExtra("EXTRA_ADHOC_ID", info.adhocId)
                    .putExtra("EXTRA_CALLER_NAME", caller).putExtra("EXTRA_IS_VIDEO", info.isVideo))
                navController.navigate("incoming_group_call/${info.adhocId}/${URLEncoder.encode(caller, "UTF-8")}/${info.isVideo}") { launchSingleTop = true }
            }
        }

        LaunchedEffect(intent) {
            if (intent == null) return@LaunchedEffect
            val chatId = intent.getStringExtra("targetChatId")
            val action = intent.action
            val targetId = intent.getStringExtra(CallAction.KEY_TARGET_ID)
            // A missing isVideo reads as true, as for call signals.
            val isVideo = intent.getBooleanExtra(CallAction.KEY_IS_VIDEO, true)
            val route = when {
                chatId != null -> "chat/$chatId"
                action == CallAction.RETURN_TO_CALL -> "call_active"
                action == CallAction.ANSWER && targetId != null -> "call_active"
                action == CallAction.INCOMING && targetId != null -> "call_incoming/$targetId/$isVideo"
                else -> return@LaunchedEffect
            }
            snapshotFlow { pastGate.value }.first { it }
            // Handled once: a recreated activity keeps its intent and must not route it again.
            intent.removeExtra("targetChatId")
            intent.action = null
            if (action == CallAction.ANSWER && chatId == null) {
                callViewModel.viewModelScope.launch(block = AcceptCallCoroutine(isVideo, callViewModel))
            }
            navController.navigate(route) { launchSingleTop = true }
        }
    }

    /**
     * A settings row (the read-receipts row of ComposableLambda code 4): [icon], then [title] over
     * [subtitle], then [trailing] at the end; tapping the row runs [onClick]. [icon] and [trailing]
     * are composable lambdas without parameters.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun settingsRow(
        icon: Any,
        title: String,
        subtitle: String,
        onClick: () -> Unit,
        trailing: Any,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val iconContent = icon as @Composable () -> Unit
        val trailingContent = trailing as @Composable () -> Unit
        val content: @Composable () -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                iconContent()
                Spacer(Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(title, color = Color.White)
                    Text(subtitle, color = Color.White.copy(alpha = 0.6f), style = MaterialTheme.typography.bodySmall)
                }
                trailingContent()
            }
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * The card of a group call waiting while a call runs (AuthContentLambda kind 1): its [label]
     * (group name · caller), then "Rejoindre" running [onJoin] and "Refuser" running [onDecline].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(label: String, onJoin: () -> Unit, onDecline: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        val card: @Composable () -> Unit = {
            Card(Modifier.padding(16.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text(label)
                    Row {
                        TextButton(onClick = onJoin) { Text("Rejoindre") }
                        TextButton(onClick = onDecline) { Text("Refuser") }
                    }
                }
            }
        }
        (card as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * A voice message's waveform, called with the composer and changed mask as Compose's generated
     * code does (AudioMessage; WaveformLambda is its restart block): one bar per sample, scaled to
     * the largest; the bars before [progress] (the played fraction, 0 to 1) in [activeColor], the rest
     * in [inactiveColor] (packed Compose Color values). A tap hands its fraction of the width to
     * [onSeek] (PlaybackProgressHandler plays the message from there).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Waveform(
        samples: List<*>,
        progress: Float,
        activeColor: Long,
        inactiveColor: Long,
        onSeek: (Float) -> Any?,
        modifier: Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val restart = l2.r_2.wrap(composer).Z(-1407545617)
        val bars: @Composable () -> Unit = {
            val active = Color(activeColor.toULong())
            val inactive = Color(inactiveColor.toULong())
            val levels = samples.map { (it as? Number)?.toFloat() ?: 0f }
            Canvas(
                (modifier ?: Modifier).height(28.dp).pointerInput(onSeek) {
                    detectTapGestures { offset -> if (size.width > 0) onSeek((offset.x / size.width).coerceIn(0f, 1f)) }
                }
            ) {
                if (levels.isEmpty()) return@Canvas
                val max = levels.maxOrNull()?.takeIf { it > 0f } ?: 1f
                val step = size.width / levels.size
                levels.forEachIndexed { i, level ->
                    val x = step * i + step / 2
                    val h = (level / max).coerceIn(0.1f, 1f) * size.height
                    val color = if ((i + 0.5f) / levels.size <= progress) active else inactive
                    drawLine(color, Offset(x, (size.height - h) / 2), Offset(x, (size.height + h) / 2), strokeWidth = step * 0.6f)
                }
            }
        }
        (bars as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(restart, 0)
        restart.r()?.d = app.chat2.WaveformLambda(samples, progress, activeColor, inactiveColor, onSeek, modifier?.let { z2.r_2.of(it) }, changed)
    }
}
