package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import addcontact.AddContactViewModel
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.call.state.InviteRepository
import kotlinx.coroutines.launch
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A message's [text] with its [time] under it, in a rounded chip on the right for the user's own
 * messages and on the left for others'.
 */
@Composable
fun StatusChip(text: String, time: String, isFromMe: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = if (isFromMe) Arrangement.End else Arrangement.Start
    ) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = if (isFromMe) MaterialTheme.colorScheme.primaryContainer
            else MaterialTheme.colorScheme.surfaceVariant
        ) {
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                Text(text = text, fontSize = 14.sp)
                Text(text = time, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * A text action that calls [onClick] when tapped, greyed out and inert while [enabled] is false.
 */
@Composable
fun ActionLabel(text: String, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text = text)
    }
}

/**
 * The add-contact screen: a field for an invite code or link, "Ajouter" to resolve it through
 * [AddContactViewModel.resolve], the progress, the error, and "Retour" ([onBack]). Once the code is
 * resolved [onContactAdded] gets the new contact's id (the route opens that chat).
 * "Générer mon QR Code" creates a single-use invite of this user (InviteRepository.createInvite)
 * and shows its code, for the other user to type.
 */
@Composable
fun AddContactScreen(viewModel: AddContactViewModel?, onBack: () -> Unit, onContactAdded: (String) -> Unit) {
    val vm = viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel<AddContactViewModel>()
    val state by vm.uiStateFlow.collectAsState()
    var code by remember { mutableStateOf("") }
    var myInvite by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = "Ajouter un contact", fontSize = 20.sp)
        OutlinedTextField(
            value = code,
            onValueChange = { code = it },
            label = { Text("Code d'invitation") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        if (state.isLoading) CircularProgressIndicator()
        state.error?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
        state.addedContactName?.let { Text(text = "Contact ajouté : $it") }
        TextButton(onClick = {
            scope.launch { myInvite = InviteRepository.createInvite(1).fold({ it.token }, { "Erreur: ${it.message}" }) }
        }) { Text("Générer mon QR Code") }
        myInvite?.let { Text("Votre QR Code d'invitation"); Text(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onBack) { Text("Retour") }
            Button(
                onClick = { vm.resolve(code.trim(), onContactAdded) },
                enabled = code.isNotBlank() && !state.isLoading,
            ) { Text("Ajouter") }
        }
    }
}
