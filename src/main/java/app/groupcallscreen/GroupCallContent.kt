package app.groupcallscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvofen.govchat.core.model.ConnectionState
import app.call.state.NameResolver
import groupcall.GroupCallViewModel

/**
 * The group call screen (route group_call/{groupId}/{groupName}/{isInitiator}/{isVideo}, reached
 * through GroupCallScreens.GroupCallContent): on arrival it starts the group's call
 * ([isInitiator], the chat's call button) or joins it (the incoming screen's "Rejoindre"), unless
 * that call is already the one in progress (an ad hoc call is joined before its screen opens).
 * It shows the group name, "Connexion..." until the room is connected, the participants by name
 * with their muted microphones, the call's error, the microphone and camera toggles and a button
 * that leaves the call. The leave ends with retrySignal, on which GroupCallEffect takes the screen
 * off the back stack. [onNavigateToCall] (a back navigation) is not used here.
 */
@Composable
fun GroupCallContent(
    viewModel: GroupCallViewModel,
    groupId: String,
    groupName: String,
    isInitiator: Boolean,
    isVideo: Boolean,
    onNavigateToCall: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    // Names looked up over the network show once NameResolver has them.
    val resolved by NameResolver.updates.collectAsState(initial = "")
    LaunchedEffect(groupId) {
        if (GroupCallViewModel.callId.value != groupId) {
            if (isInitiator) viewModel.startCall(groupId, groupName, isVideo) else viewModel.joinCall(groupId, groupName, isVideo)
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The state's name is set once the call is joined; until then the route's name is shown.
        Text(state.groupName.ifEmpty { groupName })
        if (state.connectionState != ConnectionState.CONNECTED) {
            Text("Connexion...")
        }
        state.participants.forEach { participant ->
            val name = resolved.let { NameResolver.resolveName(participant.identity) }
            Text(if (participant.isMuted) "$name (micro coupé)" else name)
        }
        state.error?.let { Text(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { viewModel.toggleMicrophone() }) {
                Text(if (state.isMicEnabled) "Couper le micro" else "Activer le micro")
            }
            OutlinedButton(onClick = { viewModel.toggleCamera() }) {
                Text(if (state.isCameraEnabled) "Couper la caméra" else "Activer la caméra")
            }
        }
        Button(onClick = { viewModel.leaveCall() }, enabled = !state.isLeaving) {
            Text("Raccrocher")
        }
    }
}
