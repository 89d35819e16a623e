/*
 * Wraps a two-string selection callback in a forwarding lambda. It also wraps a list-producing
 * save function so that every non-null element is checked against the holder's registry. A
 * rejected element throws `IllegalArgumentException` naming its index; a null registry skips the
 * check. A non-empty result is copied into an `ArrayList`, and an empty one becomes null.
 */
package app.chat.screens

import app.saveable.SaveableHolder

fun contactSelectionCallback(onSelect: (String, String) -> Unit): (String, String) -> Unit =
    { contactId, contactName -> onSelect(contactId, contactName) }

// Vérifie que chaque élément non nul peut être sauvegardé, puis copie la liste.
fun listSaveFunction(save: (SaveableHolder, Any?) -> List<Any?>): (SaveableHolder, Any?) -> Any? = { holder, value ->
    val list = save(holder, value)
    for (index in 0 until list.size) {
        val item = list[index]
        if (item != null) {
            val registry = holder.registry
            require(registry == null || registry.canBeSaved(item)) {
                "item at index $index can't be saved: $item"
            }
        }
    }
    if (list.isNotEmpty()) ArrayList(list) else null
}
