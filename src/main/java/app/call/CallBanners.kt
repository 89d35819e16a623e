/*
 * Shows a card for a caller waiting behind the current call: the sender's name comes from its id,
 * and each button's click is a CallAction built from the view model and a kind number.
 */
package app.call

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.call.state.NameResolver
import app.call2.CallViewModel
import com.cyvofen.govchat.core.model.IncomingOffer

/**
 * A second caller during a call (CallViewModel.waitingOffer): "Répondre" answers it (CallAction 2),
 * "Refuser" hangs up on its sender (CallAction 3).
 */
@Composable
fun IncomingOfferBanner(offer: IncomingOffer, viewModel: CallViewModel) {
    Card(Modifier.padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text("Appel en attente")
            Text(NameResolver.resolveName(offer.senderId))
            Row {
                // A new CallAction is built on each recomposition, and only its kind number (2 or
                // 3) chooses between answering and refusing.
                TextButton(onClick = CallAction(viewModel, 2)) { Text("Répondre") }
                TextButton(onClick = CallAction(viewModel, 3)) { Text("Refuser") }
            }
        }
    }
}
