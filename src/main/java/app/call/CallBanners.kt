package app.call

import android.content.Context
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
import app.call2.WaitingGroupCall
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
                TextButton(onClick = CallAction(viewModel, 2)) { Text("Répondre") }
                TextButton(onClick = CallAction(viewModel, 3)) { Text("Refuser") }
            }
        }
    }
}

/**
 * A group call waiting while this call runs (CallViewModel.callerName), labelled as
 * AuthContentLambda kind 1 does: "Rejoindre" is ContextAction 1, "Refuser" is CallAction 4.
 */
@Composable
fun CallNoticeCard(call: WaitingGroupCall, viewModel: CallViewModel, context: Context) {
    Card(Modifier.padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(call.groupName + " · " + call.callerName)
            Row {
                TextButton(onClick = ContextAction(viewModel, context, 1)) { Text("Rejoindre") }
                TextButton(onClick = CallAction(viewModel, 4)) { Text("Refuser") }
            }
        }
    }
}
