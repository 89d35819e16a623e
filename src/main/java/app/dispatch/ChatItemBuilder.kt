package app.dispatch

/**
 * The per-index key function handed to LazyListScope.items(count, key, ...): the key of the item
 * at that index in [items], as given by [keyOf]. [kind] only tells the call sites apart.
 */
class ChatItemBuilder(
    private val kind: Int,
    private val keyOf: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}
