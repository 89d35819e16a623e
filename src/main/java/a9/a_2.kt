package a9

/**
 * No-argument callbacks chosen by [kind]. Kind 18 does nothing: it is the default that
 * showChatContent (app.chat.ui) keeps for each omitted () -> Unit parameter. Any other kind throws.
 */
class a_2(private val kind: Int) : oj.a_2 {
    override operator fun invoke(): Any? {
        when (kind) {
            18 -> Unit
            else -> throw IllegalArgumentException("a9.a_2: no callback for kind $kind")
        }
        return Unit
    }
}
