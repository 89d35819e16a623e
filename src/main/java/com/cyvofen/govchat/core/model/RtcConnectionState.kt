/*
 * Connection states of a call, each tied to a string resource for its on-screen status label.
 */
package com.cyvofen.govchat.core.model

import com.cyvofen.govchat.R

enum class RtcConnectionState(val stringRes: Int) {
    INITIALIZING(R.string.call_status_init),
    CHECKING(R.string.call_status_checking),
    CONNECTED(R.string.call_status_connected),
    FAILED(R.string.call_status_error),
    DISCONNECTED(R.string.call_status_disconnected),
    ENDED(R.string.call_status_ended),
    /**
     * Shares the ENDED label.
     */
    CLOSED(R.string.call_status_ended)
}
