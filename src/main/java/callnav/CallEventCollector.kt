package callnav

import android.content.Context
import app.call2.CallViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of CallViewModel.events for CoroutineBlock kind 4, with a context and the navigator.
 * No app code constructs CoroutineBlock kind 4 and nothing shows what kind 0 does with an adhoc
 * call event, so it is not written.
 */
class CallEventCollector(
    private val context: Context,
    private val navigator: v8.x_2,
    private val viewModel: CallViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw IllegalStateException("callnav.CallEventCollector kind $kind not written")
    }
}
