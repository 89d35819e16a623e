package app.navigation

/**
 * Row content (LazyItemScope, index, composer, changed) for the item at an index of [items],
 * selected by [kind]. Its only caller is InputHandler mode 6 (kind 6), which no app code constructs,
 * so nothing shows what a row draws: it is not written and throws if composed.
 */
class ListRowContent(
    private val items: List<*>,
    private val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        throw IllegalStateException("ListRowContent kind $kind not written")
}
