/*
 * Turns a picked file list or a finished recording into background sends. The order of the
 * constructor arguments picks the mode, and invoke casts its argument to match, reads the enabled
 * flag once, and launches each send with the IO dispatcher on the view model's scope.
 */
package app.chat.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.audio.RecordingResult
import app.chat4.ChatViewModel
import app.chat4.PendingFileSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UriImportHandler private constructor(
    private val mode: Int,
    private val enabled: MutableState<Boolean>,
    private val viewModel: ChatViewModel,
) : (Any?) -> Unit {

    /**
     * Flag first selects mode 0, where invoke expects a List<Uri>.
     */
    constructor(enabled: MutableState<Boolean>, viewModel: ChatViewModel) : this(0, enabled, viewModel)

    /**
     * View model first selects mode 1, where invoke expects a RecordingResult.
     */
    constructor(viewModel: ChatViewModel, enabled: MutableState<Boolean>) : this(1, enabled, viewModel)

    override fun invoke(uri: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = uri as List<Uri>
                // An empty list launches nothing. With 12 URIs, only the first 10 are sent, each
                // in its own coroutine, so their completion order is not fixed.
                if (uris.isNotEmpty()) {
                    // Read once, so every file from one selection gets the same flag (PendingFileSender
                    // takes it as viewOnce) even if the flag changes mid-batch.
                    val current = enabled.value
                    // At most 10 files are imported per selection
                    uris.take(10).forEach { uri ->
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            PendingFileSender.FromUri(uri, current).run(viewModel)
                        }
                    }
                }
            }
            else -> {
                val result = uri as RecordingResult
                val current = enabled.value
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    PendingFileSender.FromRecording(result, current).run(viewModel)
                }
            }
        }
    }
}
