package app.ui.error

import androidx.compose.ui.graphics.vector.ImageVector

/** Icon, accent colour and background colour of an error dialog, chosen per error category. */
class ErrorVisuals(
    @JvmField val icon: ImageVector,
    @JvmField val accent: Long,
    @JvmField val background: Long
)
