/*
 * Each invocation of the returned lambda launches a new `performReload` coroutine on the IO
 * dispatcher.
 */
package app.chat.screens

import app.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

fun IoLaunchAction(viewModel: HomeViewModel): () -> Unit = {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.performReload()
    }
}
