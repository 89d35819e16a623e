package sharedmediaactions

import android.content.Intent
import android.net.Uri
import app.messages.MessageSelectionViewModel
import app.messages.StorageItem
import app.messages.StorageItemType
import app.messaging.MessageRepository
import com.cyvofen.govchat.ui.common.FileManager

/**
 * Opens a shared item of the shared-content pager (page 0 media, 1 documents, 2 links) as the chat
 * opens it: a link by its URL; a file once its copy is on the device (found by name, as the chat
 * finds it), an image in the app's preview (the view model's previewUri, drawn by the storage
 * screen), any other through FileManager (the FileProvider's VIEW intent).
 */
class SharedItemAction(private val viewModel: MessageSelectionViewModel, private val page: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val storageItem = item as StorageItem
        val context = MessageRepository.appContext ?: return
        if (page == 2) return context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storageItem.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val uri = FileManager.findLocalFileUri(context, storageItem.fileName ?: return, storageItem.mimeType ?: return) ?: return
        if (storageItem.type == StorageItemType.IMAGE) viewModel.previewUri.value = uri
        else FileManager.openFile(context, uri.toString(), storageItem.mimeType)
    }
}
