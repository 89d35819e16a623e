package app.chat.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.core.model.MentionCandidate

/**
 * One row of the mention list (CandidateListItemContent kind 0): the candidate's name after "@";
 * a tap runs [onClick], which hands the candidate on (SelectionCallback kind 0).
 */
@Composable
fun mentionCandidateRow(candidate: MentionCandidate, onClick: () -> Any?) {
    Text(
        "@" + candidate.displayName,
        color = Color(ThemeColors.white.toULong()),
        fontSize = 14.sp,
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp),
    )
}
