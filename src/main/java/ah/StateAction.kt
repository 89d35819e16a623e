package ah

/**
 * Writes to one state holder, chosen by [kind]. Kind 19 (the close button of AuthContentLambda's
 * link preview) sets [state] to true: the preview was dismissed. Any other kind throws.
 */
class StateAction(private val state: l2.a1_2<*>, private val kind: Int) : oj.a_2 {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            19 -> (state as l2.a1_2<Any?>).value = true
            else -> throw IllegalArgumentException("ah.StateAction: no action for kind $kind")
        }
        return Unit
    }
}
