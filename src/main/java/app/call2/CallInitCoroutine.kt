/*
 * Suspends while the view model ends its call using the supplied context.
 */
package app.call2

import android.content.Context

class CallInitCoroutine(
    private val kind: Int,
    private val viewModel: CallViewModel,
    private val context: Context
) {

    suspend fun run() {
        viewModel.endCall(context)
    }
}
