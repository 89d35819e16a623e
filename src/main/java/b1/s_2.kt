package b1

/**
 * Actions over two captured values, chosen by [kind]: kind 4 (showCallContent's join button)
 * joins the group call of the chat id [second] through [first] (onGroupCall), as an audio call
 * (isVideo false). Other kinds (kind 3 is built in app.gesture.DispatchingFunction3) are not
 * written and throw.
 */
class s_2(private val kind: Int, private val first: Any?, private val second: Any?) : oj.a_2 {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            4 -> (first as (String, Boolean) -> Unit)(second as String, false)
            else -> throw IllegalStateException("b1.s_2: kind $kind not written")
        }
        return Unit
    }
}
