package mh

/**
 * Function0 lambdas that hand a click on to a captured callback, selected by [kind]. Kind 3 is the
 * click on ErrorScreens.InlineErrorBar's whole bar: it calls the bar's onClose, like its close
 * button. No other kind is constructed, so the others are not written.
 */
class e_2(private val kind: Int, private val captured: Any?) : oj.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            3 -> (captured as () -> Any?).invoke()
            else -> throw IllegalStateException("mh.e_2 kind $kind not written")
        }
        return Unit
    }
}
