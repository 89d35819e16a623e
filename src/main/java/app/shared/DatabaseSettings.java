package app.shared;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

/**
 * The chat bottom bar's helpers. inputArea: the message input in the compiled form MessageListContent calls: one changed word and a
 * defaults mask (bit 0: modifier left out). It hands on to MessageInputArea, whose eleven
 * parameters take a second changed word; passing 0 there makes Compose compare them itself.
 */
public final class DatabaseSettings {
    private DatabaseSettings() {
    }

    public static void inputArea(Modifier modifier, oj.c_2 onSendMessage, oj.a_2 onAttachClick, boolean isUploading,
            oj.c_2 onVoiceMessageReady, oj.a_2 onUserTyping, oj.c_2 onUserRecording, String draftText,
            oj.c_2 onDraftChange, boolean isGroup, List members, Composer composer, int changed, int defaults) {
        MessageInputAreaKt.MessageInputArea(modifier, onSendMessage, onAttachClick, isUploading, onVoiceMessageReady,
                onUserTyping, onUserRecording, draftText, onDraftChange, isGroup, members, composer, changed, 0, defaults);
    }

    /**
     * The elapsed time of a voice recording (CallLambda mode 1, "Enregistrement en cours"), given
     * in milliseconds as AudioRecorder.elapsedMsFlow counts it, as minutes and seconds: 65000 gives
     * "01:05"; minutes do not roll into hours.
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(java.util.Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
