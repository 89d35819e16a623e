package app.auth

import app.error.ErrorAction

/**
 * One-argument callbacks built from three actions, selected by [kind]. Kind 18 is the onAction of
 * ErrorOverlayHost's error dialog: the argument is the notice's ErrorAction, and the host's three
 * actions stand for NONE, RETRY and LOGIN in that order.
 */
class w_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : oj.c_2 {
    override fun invoke(argument: Any?): Any? = when (kind) {
        18 -> when (argument as ErrorAction) {
            ErrorAction.NONE -> first
            ErrorAction.RETRY -> second
            ErrorAction.LOGIN -> third
        }.let { (it as oj.a_2).invoke() }
        else -> throw IllegalStateException("app.auth.w_2 kind $kind not written")
    }
}
