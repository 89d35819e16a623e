package app.call.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Incoming group call (route incoming_group_call/{groupId}/{groupName}/{isVideo}): the group's
 * name, "Refuser" ([onLeave]: stops ringing and goes back) and "Rejoindre" ([onJoin]: joins the
 * call). [isVideo] is already carried by onJoin.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun GroupCallScreen(groupName: String, isVideo: Boolean, onJoin: () -> Unit, onLeave: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text("Appel de groupe")
        Text(groupName)
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            TextButton(onClick = onLeave) { Text("Refuser") }
            Button(onClick = onJoin) { Text("Rejoindre") }
        }
    }
}
