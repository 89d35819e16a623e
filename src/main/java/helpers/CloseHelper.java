package helpers;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The close icon drawn beside the warning text of the delete-conversation dialog.
 */
public final class CloseHelper {
    private CloseHelper() {
    }

    public static ImageVector closeIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /** The contact picker in its caller's order (ComposeRouteAction variant 1): the same as ChatService.showItemPicker. */
    public static void showPicker(int changed, java.util.List items, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function1 onSelect) {
        service.ChatService.showItemPicker(changed, items, composer, onConfirm, onSelect);
    }
}
