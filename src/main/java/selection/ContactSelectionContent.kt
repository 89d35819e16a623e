package selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.contacts.selectableContactRow
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.core.model.ContactUI

/**
 * Body of the group creation screen: the group name field, the error if any, then every contact as a
 * selectable row; tapping a row adds or removes its id from selectedIds.
 */
class ContactSelectionContent(
    private val groupName: l2.a1_2<*>,
    private val errorMessage: String?,
    private val contacts: List<ContactUI>,
    private val selectedIds: l2.a1_2<*>
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable (PaddingValues) -> Unit = { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            OutlinedTextField(
                value = groupName.value as String,
                onValueChange = { (groupName as l2.a1_2<Any?>).value = it },
                label = { Text("Nom du groupe") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            if (errorMessage != null) {
                Text(errorMessage, color = Color(ThemeColors.error.toULong()), modifier = Modifier.padding(top = 8.dp))
            }
            LazyColumn(Modifier.fillMaxSize().padding(top = 8.dp)) {
                items(contacts, key = { it.id }) { contact ->
                    val selected = selectedIds.value as Set<String>
                    selectableContactRow(contact, contact.id in selected, {
                        val current = selectedIds.value as Set<String>
                        (selectedIds as l2.a1_2<Any?>).value =
                            if (contact.id in current) current - contact.id else current + contact.id
                    }, l2.r_2.wrap(currentComposer), 0)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? =
        (content as (Any?, Any?, Any?) -> Any?).invoke(padding, composer, changed)
}
