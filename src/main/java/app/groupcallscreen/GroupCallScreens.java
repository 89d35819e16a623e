package app.groupcallscreen;

import androidx.compose.runtime.Composer;
import groupcall.GroupCallViewModel;
import kotlin.jvm.functions.Function0;

/**
 * The group call screen in the compiled form its callers use (GroupCallScreen kind 1 passes the
 * composer and the changed flags itself); it hands on to the {@code GroupCallContent} composable.
 */
public final class GroupCallScreens {
    private GroupCallScreens() {
    }

    public static void GroupCallContent(GroupCallViewModel viewModel, String groupId, String groupName,
            boolean isInitiator, boolean isVideo, Function0 onNavigateToCall, Composer composer, int changed) {
        GroupCallContentKt.GroupCallContent(viewModel, groupId, groupName, isInitiator, isVideo,
                onNavigateToCall, composer, changed);
    }
}
