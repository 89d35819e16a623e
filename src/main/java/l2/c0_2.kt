package l2

/**
 * Function0 lambdas of ErrorScreens, selected by [kind]: 10 is the onDismiss that
 * ErrorOverlayHost hands to its error dialog, 11 the dialog's own dismiss request. Nothing in the
 * code shows what they do and no app code calls ErrorOverlayHost or ErrorDialog, so they are not
 * written: they throw if called.
 */
class c0_2(private val kind: Int) : oj.a_2 {
    override fun invoke(): Any? =
        throw IllegalStateException("l2.c0_2 kind $kind not written")
}
