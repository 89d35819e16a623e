package app.ui.screen;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Holds the state and helpers that the app's screens share. It has nothing to override, so the
 * task runners in package q can extend it.
 */
public abstract class ComposeScreens {

    /**
     * Set when the effect that owns it enters composition and cleared when it leaves. While it is
     * set, a terminal call event does not end the active call and the push service shows no call
     * notification. Written on the main thread and read from others, hence volatile.
     */
    public static volatile boolean loadingInProgress;

    /**
     * Whether the current one-to-one call shows video: set when a call is started or answered
     * (video asked by either side) and when the remote video comes or goes.
     */
    public static volatile boolean loaderInitialized;

    /** The filled pause icon, built on first use by the play/pause button and kept here. */
    public static ImageVector cachedIconG;

    public static boolean isLoadingInProgress() {
        return loadingInProgress;
    }

    /**
     * The active one-to-one call screen (route call_active, GroupCallScreen kind 0) in the compiled
     * form its caller uses; it hands on to app.call.CallScreen.
     */
    public static void CallScreen(app.call2.CallViewModel viewModel, kotlin.jvm.functions.Function0 onBack,
            androidx.compose.runtime.Composer composer, int changed) {
        app.call.CallScreenKt.CallScreen(viewModel, onBack, composer, changed);
    }

    /** Writes value into a remembered boolean state. */
    public static void setBooleanStateFirst(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    /** Writes value into a remembered boolean state; the same as setBooleanStateFirst. */
    public static void setBooleanStateSecond(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    public static ImageVector getCallIcon() {
        return CallKt.getCall(Icons.Filled.INSTANCE);
    }

    /**
     * The home screen (route "home"), drawn by ComposeScreensContent.HomeScreenContent; the
     * argument order is homeRoute's (and ChatScreenLambda's).
     */
    public static void HomeScreen(
            app.home.HomeViewModel homeViewModel, app.call2.CallViewModel callViewModel, java.util.List contacts,
            kotlin.jvm.functions.Function1 onContactClick, kotlin.jvm.functions.Function1 onCallContact,
            kotlin.jvm.functions.Function0 onProfile, kotlin.jvm.functions.Function0 onReturnToCall,
            kotlin.jvm.functions.Function2 onContactAction, kotlin.jvm.functions.Function0 onCreateGroup,
            kotlin.jvm.functions.Function0 onAddContact, androidx.compose.runtime.Composer composer, int changed) {
        ComposeScreensContentKt.HomeScreenContent(homeViewModel, callViewModel, contacts, onContactClick, onCallContact,
                onProfile, onReturnToCall, onContactAction, onCreateGroup, onAddContact, composer, changed);
    }

    /** The incoming call screen (route call_incoming/{targetId}/{isVideo}). */
    public static void IncomingCallScreen(String targetName, boolean isVideo, kotlin.jvm.functions.Function1 onAccept,
            kotlin.jvm.functions.Function0 onReject, androidx.compose.runtime.Composer composer, int changed) {
        ComposeScreensContentKt.IncomingCallContent(targetName, isVideo, onAccept, onReject, composer, changed);
    }

    /**
     * The typing/recording line above the message input (MessageListContent, RoutedAction kind 2),
     * drawn by TypingParticipantsPanel.
     */
    public static void ParticipantsPanel(java.util.List typingUsers, boolean isGroup, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        TypingParticipantsPanelKt.TypingParticipantsPanel(typingUsers, isGroup, modifier, composer, changed);
    }

    /** An icon button (ComposeLayoutAction variant 1), drawn as ChatUiKt.iconTile. */
    public static void IconActionButton(ImageVector icon, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        app.chat.ui2.ChatUiKt.iconTile(icon, onClick, composer, changed);
    }

    /** A round call button with its two colours (ComposeLongAction variant 1), drawn as ChatUiKt.iconButton. */
    public static void CallControlButton(ImageVector icon, kotlin.jvm.functions.Function0 onClick, long containerColor,
            long contentColor, androidx.compose.runtime.Composer composer, int changed) {
        app.chat.ui2.ChatUiKt.iconButton(icon, onClick, containerColor, contentColor, composer, changed);
    }

    /**
     * The network line under the call controls (ComposeToggleAction), in the order its caller
     * passes: NetworkStatusIndicator, which shows nothing while the network is available.
     */
    public static void NetworkQualityIndicator(int changed, androidx.compose.runtime.Composer composer, boolean isNetworkAvailable) {
        app.network.NetworkStatusIndicatorKt.NetworkStatusIndicator(isNetworkAvailable, composer, changed);
    }

    /**
     * The home list in the compiled form ChatScreenOptionsLambda replays, three changed words and a
     * defaults mask (nothing is defaulted: HomeListContent has no default values), drawn by
     * HomeListContent.
     */
    public static void HomeScreenContent(java.util.List items, java.util.List selectedItems, kotlin.jvm.functions.Function0 onLoad,
            java.util.List filteredItems, boolean showSearch, boolean showMenu, boolean showDialog, boolean isLoading,
            app.ui.compose.o5_2 snackbar, boolean isRefreshing, String query, long timestamp, boolean isOnline,
            kotlin.jvm.functions.Function0 onSearchOpen, kotlin.jvm.functions.Function0 onSearchClose,
            kotlin.jvm.functions.Function1 onQueryChange, kotlin.jvm.functions.Function2 topBar,
            kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function0 onSettingsClick,
            kotlin.jvm.functions.Function0 onNewChat, kotlin.jvm.functions.Function0 onNewCall,
            kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.Composer composer, int changed,
            int changed1, int changed2, int defaults) {
        HomeListContentKt.HomeListContent(items, selectedItems, onLoad, filteredItems, showSearch, showMenu, showDialog,
                isLoading, snackbar, isRefreshing, query, timestamp, isOnline, onSearchOpen, onSearchClose, onQueryChange,
                topBar, onItemClick, onSettingsClick, onNewChat, onNewCall, onDismiss, composer, changed, changed1, changed2);
    }

    /** Three dots fading in turn while someone types (ProgressIndicatorContent), drawn by TypingDotsIndicator. */
    public static void TypingDotsIndicator(long color, float dotSize, androidx.compose.runtime.Composer composer, int changed) {
        TypingParticipantsPanelKt.TypingDotsIndicator(color, dotSize, composer, changed);
    }
}
