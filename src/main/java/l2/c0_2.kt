package l2

import app.error.ErrorCenter

/**
 * Function0 lambdas of ErrorScreens, selected by [kind]: 10 is the onDismiss that
 * ErrorOverlayHost hands to its error dialog, 11 the dialog's own dismiss request. Both take the
 * notice away.
 */
class c0_2(private val kind: Int) : oj.a_2 {
    override fun invoke(): Any? = when (kind) {
        10, 11 -> ErrorCenter.dismiss()
        else -> throw IllegalStateException("l2.c0_2 kind $kind not written")
    }
}
