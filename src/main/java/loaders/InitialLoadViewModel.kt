package loaders

import androidx.lifecycle.ViewModel

/**
 * A view model whose first load runs once: IndexedAction kind 16 sets loadStarted before launching
 * the load on Dispatchers.IO in its viewModelScope, so later calls start nothing.
 */
open class InitialLoadViewModel : ViewModel() {
    var loadStarted = false
}
