package app.groupcallscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvofen.govchat.core.model.ConnectionState
import groupcall.GroupCallViewModel

/**
 * The group call screen (route group_call/{groupId}/{groupName}/{isInitiator}/{isVideo}, reached
 * through GroupCallScreens.GroupCallContent): the group name, "Connexion..." until the room is
 * connected, the participants, the call's error, and a button that leaves the call. The leave
 * ends with retrySignal, on which GroupCallEffect takes the screen off the back stack.
 * [groupId], [isInitiator], [isVideo] and [onNavigateToCall] (a back navigation) are the route's
 * inputs; nothing in the code shows how this screen used them.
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
            Text(participant.identity)
        }
        state.error?.let { Text(it) }
        Button(onClick = { viewModel.leaveCall() }, enabled = !state.isLeaving) {
            Text("Raccrocher")
        }
    }
}
