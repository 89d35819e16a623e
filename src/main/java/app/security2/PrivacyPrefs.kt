package app.security2

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Initial value is true until load reads the saved choice (GovChatApplication, at start); the only
 * write path is setReadReceiptsEnabled.
 */
object PrivacyPrefs {
    private val readReceiptsState = MutableStateFlow(true)
    val readReceipts = readReceiptsState.asStateFlow()

    fun load(context: Context) {
        readReceiptsState.value = context.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE)
            .getBoolean("read_receipts_enabled", true)
    }
    
    fun setReadReceiptsEnabled(context: Context, enabled: Boolean) {
        val prefs = context.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE)
        prefs.edit { putBoolean("read_receipts_enabled", enabled) }
        // Collectors get the new value right after the edit is queued, not after it reaches disk.
        readReceiptsState.value = enabled
    }
}
