package app.keys

/**
 * One-argument key function for a lazy list's items, selected by [kind]. Its only caller is
 * InputHandler mode 6 (kind 14), which no app code constructs, so nothing shows which key it takes:
 * it is not written and throws if called.
 */
class KeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? =
        throw IllegalStateException("KeySelector kind $kind not written")
}
