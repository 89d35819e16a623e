package sharedmediaactions

import app.messages.MessageSelectionViewModel

/**
 * Opens a shared item of the shared-content pager (page 0 media, 1 documents, 2 links). The
 * pager is not built by any app code and MessageSelectionViewModel has no open member, so the
 * body is not written.
 */
class SharedItemAction(private val viewModel: MessageSelectionViewModel, private val page: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        throw IllegalStateException("SharedItemAction page $page not written")
    }
}
