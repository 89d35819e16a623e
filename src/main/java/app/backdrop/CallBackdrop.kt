package app.backdrop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.CallBackground

/** What the call screen draws behind its content when there is no remote video to show. */
@Composable
fun CallBackdrop() {
    Box(Modifier.fillMaxSize().background(CallBackground))
}
