package app.auth

/**
 * Click callbacks that close over three values, selected by [kind]. Kind 3 (ComposeSlotLambda's
 * add-members sheet) hands the selected contact ids to onAdd and then closes the sheet. Kind 18
 * (the settings' logout confirmation, ChatComposableLambda case 6) closes the dialog, clears the
 * registration (SessionManager.resetRegistration keeps the local security settings, so local
 * messages stay readable after signing in again, as the dialog says), then runs the action (the
 * register route). Kinds 11 and 21 (ChatComposableLambda.java's other dialog buttons) are not
 * written yet.
 */
class SwitchedLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : oj.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            3 -> {
                val selected = first as List<*>
                val onAdd = second as (Any?) -> Any?
                val onDismiss = third as () -> Any?
                // A copy is handed on, so clearing the selection later does not change it.
                onAdd(selected.toList())
                onDismiss()
            }
            18 -> {
                (third as l2.a1_2<Boolean>).value = false
                app.security2.SessionManager.resetRegistration(first as android.content.Context)
                (second as () -> Any?)()
            }
            else -> throw IllegalStateException("SwitchedLambda kind $kind is not written")
        }
        return Unit
    }
}
