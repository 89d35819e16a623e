package aj

import app.chat2.GroupInfoContent
import app.linkpreview.LinkPreviewData

/** Composables that AuthContentLambda calls through aj.DatabaseSettings. */
object DatabaseSettings {
    /**
     * A link's preview above the message field (AuthContentLambda kind 3): GroupInfoContent's row,
     * "Chargement..." while [loading], with its close button running [onDismiss].
     */
    @JvmStatic
    fun Content(preview: LinkPreviewData?, loading: Boolean, onDismiss: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        GroupInfoContent(oj.a_2.of(onDismiss), loading, preview).invoke(l2.r_2.wrap(composer), 0)
    }
}
