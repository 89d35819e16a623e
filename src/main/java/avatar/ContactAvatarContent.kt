/*
 * Lets code without a composable scope draw a contact avatar's inside: invoke passes the composer
 * and changed word to a stored composable lambda, which centres white content over the whole
 * avatar.
 */
package avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cyvofen.govchat.core.model.ContactUI

/** Inside of a contact's round avatar: a check mark when selected, else the name's first letter. */
class ContactAvatarContent(private val contact: ContactUI, private val isSelected: Boolean) : (Any?, Any?) -> Any? {
    /**
     * Reads contact and isSelected as fixed at construction, so a change of selection needs a new
     * instance.
     */
    private val content: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (isSelected) {
                Icon(Icons.Filled.Check, contentDescription = null, tint = Color.White)
            } else {
                // An empty name gives an empty text; "alice" gives "A".
                Text(contact.name.take(1).uppercase(), color = Color.White)
            }
        }
    }

    /**
     * The cast treats the composable lambda as a function of composer and changed word.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as (Any?, Any?) -> Any?).invoke(composer, changed)
}
