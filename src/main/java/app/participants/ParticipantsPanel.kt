/*
 * Lists the call's participants by display name in a card, followed by a "Fermer" button that
 * calls onDismiss. The list is rebuilt from the ad hoc call state each time the panel recomposes.
 */
package app.participants

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.call.state.NameResolver
import app.messaging.AdhocCallRepo

/**
 * The call's participants, by name: the other party ([targetId]) and anyone an ad-hoc call added
 * (AdhocCallRepo.activeCallInfoFlow). "Fermer" calls [onDismiss].
 */
@Composable
fun ParticipantsPanel(targetId: String, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // Null while there is no ad hoc call, so only the target is listed.
    val adhoc = AdhocCallRepo.activeCallInfoFlow.collectAsState()
    // The target comes first, then the ad hoc participants; blank ids are dropped and repeats keep
    // their first place: target "a" with participants ["a", "b", ""] gives ["a", "b"].
    val ids = (listOf(targetId) + (adhoc.value?.participants ?: emptyList())).filter { it.isNotBlank() }.distinct()
    Card(modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            // Names are looked up again on every recomposition.
            ids.forEach { id -> Text(NameResolver.resolveName(id), Modifier.padding(vertical = 4.dp)) }
            TextButton(onClick = onDismiss) { Text("Fermer") }
        }
    }
}
