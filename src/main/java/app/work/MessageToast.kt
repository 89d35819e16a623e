@file:JvmName("MessageToast")

package app.work

import androidx.compose.runtime.Composable

/**
 * Called last in the chat's bottom bar (MessageListContent), whatever it shows, with the open
 * chat's id (ChatComposablesKt hands chatId down to this slot). Nothing in the code shows what it
 * draws or announces for the chat, so it draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun show(chatId: String) {
}
