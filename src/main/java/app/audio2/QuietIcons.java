package app.audio2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ReplyKt;
import androidx.compose.material.icons.filled.VideocamKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Icons and small pieces of the chat and call screens: the video-call and reply icons, the voice
 * message player and the incoming-call bar. The two composables are drawn by QuietComposables.kt;
 * the callers pass their composer and masks as Compose's generated code does.
 */
public final class QuietIcons {
    private QuietIcons() {
    }

    public static ImageVector video() {
        return VideocamKt.getVideocam(Icons.Filled.INSTANCE);
    }

    public static ImageVector reply() {
        return ReplyKt.getReply(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** The voice message player of a message bubble, drawn in [color] (a packed Compose Color). */
    public static void audioMessage(Modifier modifier, String messageId, String localUri, int durationMs,
            List<Integer> waveform, long color, boolean isSending, boolean selectionMode, Composer composer,
            int changed, int defaults) {
        QuietComposablesKt.AudioMessage(modifier, messageId, localUri, durationMs, waveform, color, isSending,
                selectionMode, composer, changed, defaults);
    }

    /** The bar shown while a call offer waits: the caller's name with answer and decline buttons. */
    @SuppressWarnings("unchecked")
    public static void QuietButton(String callerName, Function0 onAccept, Function0 onReject,
            Composer composer, int changed) {
        QuietComposablesKt.IncomingCallBar(callerName, onAccept, onReject, composer, changed);
    }
}
