package app.chat;

import com.cyvofen.govchat.core.model.ChatMessageUI;
import java.util.Comparator;

/**
 * Comparator for ChatMessageUI based on timestamp.
 */
public final class ChatMessageTimestampComparator implements Comparator {
    /**
     * Both arguments are cast, so elements other than ChatMessageUI throw ClassCastException.
     * Ordering and ties follow kotlin's compareValues.
     */
    @Override
    public final int compare(Object m1, Object m2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(
            ((ChatMessageUI) m1).getTimestamp(),
            ((ChatMessageUI) m2).getTimestamp()
        );
    }
}
