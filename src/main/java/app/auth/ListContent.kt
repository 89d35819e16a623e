package app.auth

/**
 * Content lambda of a list card (CallAndChatContent's last case, which no app code builds): the
 * list and the item callback arrive unchanged as first and second. Nothing shows what its
 * kind 2 draws, so it is not written.
 */
class ListContent(private val kind: Int, private val items: List<*>, private val onItem: (Any?) -> Any?) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        throw IllegalStateException("ListContent kind $kind not written")
    }
}
