package app.auth

/**
 * Click callbacks that close over three values, selected by [kind]. Kind 3 (ComposeSlotLambda's
 * add-members sheet) hands the selected contact ids to onAdd and then closes the sheet.
 * Kinds 11, 18 and 21 (ChatComposableLambda.java's dialog buttons) are not written yet.
 */
class SwitchedLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> {
                val selected = first as List<*>
                val onAdd = second as (Any?) -> Any?
                val onDismiss = third as () -> Any?
                // A copy is handed on, so clearing the selection later does not change it.
                onAdd(selected.toList())
                onDismiss()
            }
            else -> throw IllegalStateException("SwitchedLambda kind $kind is not written")
        }
    }
}
