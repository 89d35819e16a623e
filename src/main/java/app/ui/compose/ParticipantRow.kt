package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvofen.govchat.core.model.ParticipantState

/**
 * One cell of the call participant grid (participantItemContent): the participant's display name,
 * bold when selected, with its muted and speaking state.
 */
@Composable
fun ParticipantRow(participant: ParticipantState, name: String, isSelected: Boolean) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        val state = when {
            participant.isMuted -> " (micro coupé)"
            participant.isSpeaking -> " (parle)"
            else -> ""
        }
        Text(name + state, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
    }
}
