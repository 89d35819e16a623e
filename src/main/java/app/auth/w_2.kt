package app.auth

/**
 * One-argument callbacks built from three actions, selected by [kind]. Kind 18 is the onAction of
 * ErrorOverlayHost's error dialog, made from the host's three actions; nothing in the code shows
 * which action runs for which argument and no app code calls ErrorOverlayHost, so it is not
 * written: it throws if called.
 */
class w_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : oj.c_2 {
    override fun invoke(argument: Any?): Any? =
        throw IllegalStateException("app.auth.w_2 kind $kind not written")
}
