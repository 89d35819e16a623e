// Kinds 6 and 7 split from src/main/java/app/call/actions/CallControlAction.kt: no code builds them,
// and the classes they use (LoadViewModel, LoadCoroutine, ConnectionController, TransportChannel)
// exist nowhere, so they are not built.
import connection.ConnectionController
import loading.LoadViewModel
import loadwork.LoadCoroutine
import transport.TransportChannel

            6 -> {
                val vm = receiver as LoadViewModel
                val state = vm.state.value
                // The flag is set before launching, so a second call during a load does not start
                // another.
                if (!state.isLoading) {
                    vm.state.update { currentState ->
                        currentState.copy(isLoading = true)
                    }
                    vm.viewModelScope.launch(Dispatchers.IO, block = LoadCoroutine(vm, null))
                }
            }
            7 -> {
                val holder = receiver as ConnectionController
                // The scope is cancelled before the stop and the transport close.
                holder.coroutineScope.cancel()
                holder.stop()
                val manager = holder.connectionManager
                (manager.transport as TransportChannel).close()
            }
