package nh

/**
 * Dialog contents (composer, changed), selected by [kind]. Kind 1 is the body of
 * ErrorScreens.ErrorDialog (icon and colours from the visuals, the message, the dismiss and action
 * callbacks). Nothing in the code shows its layout or texts and no app code calls ErrorDialog, so
 * it is not written: it throws if composed.
 */
class k(
    private val visuals: Any?,
    private val notice: Any?,
    private val message: Any?,
    private val onDismiss: Any?,
    private val onAction: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        throw IllegalStateException("nh.k kind $kind not written")
}
