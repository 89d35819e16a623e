package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.group2.ContactLambdas
import com.cyvofen.govchat.core.model.ContactUI

/**
 * One member of a group in the group details list (memberItemContent): the member's name, marked
 * "(vous)" for the current user, and "Propriétaire" on the owner's own row (the details state holds
 * only whether the current user owns the group). The group owner gets the remove icon
 * (ContactLambdas.contactRemoveButton, "Retirer") on every other member, which runs [onClick] (the
 * member removal).
 */
@Composable
fun MemberRow(contact: ContactUI, isOwner: Boolean, currentUserId: String, onClick: () -> Unit) {
    val isMe = contact.id == currentUserId
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(if (isMe) "${contact.name} (vous)" else contact.name, modifier = Modifier.weight(1f))
        if (isOwner && isMe) Text("Propri\u00e9taire")
        if (isOwner && !isMe) {
            @Suppress("UNCHECKED_CAST")
            IconButton(onClick = onClick, content = ContactLambdas.contactRemoveButton as @Composable () -> Unit)
        }
    }
}
