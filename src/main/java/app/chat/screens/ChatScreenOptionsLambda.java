/*
 * Replays a HomeScreenContent call. The constructor captures 22 screen arguments and four int
 * masks, and invoke forwards them with the composer in constructor order. No field is read except
 * to build that call.
 */
package app.chat.screens;

import app.ui.compose.o5_2;

import java.util.List;

import app.ui.screen.ComposeScreens;

import l2.r_2;
import l2.s_2;

import oj.Function0;
import oj.Function1;
import oj.Function2;

import kotlin.Unit;

public final class ChatScreenOptionsLambda implements Function2 {

    /**
     * items, selectedItems and filteredItems are all plain List, so only their positions keep them
     * apart in the forwarded call.
     */
    public final List items;
    public final List selectedItems;
    public final Function0 onLoad;
    public final List filteredItems;
    public final boolean showSearch;
    public final boolean showMenu;
    public final boolean showDialog;
    public final boolean isLoading;
    /**
     * state, an o5_2, is forwarded between isLoading and isRefreshing.
     */
    public final o5_2 state;
    public final boolean isRefreshing;
    public final String query;
    public final long timestamp;
    public final boolean isOnline;
    public final Function0 onSearchOpen;
    public final Function0 onSearchClose;
    public final Function1 onQueryChange;
    public final Function2 topBar;
    public final Function1 onItemClick;
    public final Function0 onSettingsClick;
    public final Function0 onNewChat;
    public final Function0 onNewCall;
    public final Function0 onDismiss;
    /**
     * changed, changed1 and changed2 reach HomeScreenContent only after passing through s_2.z.
     * defaults is handed on unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * The parameter order here mirrors the call in invoke. Neighbours share types, such as four
     * booleans in a row and runs of Function0, so a reordering would compile yet swap values.
     */
    public ChatScreenOptionsLambda(
            List items, List selectedItems, Function0 onLoad, List filteredItems,
            boolean showSearch, boolean showMenu, boolean showDialog, boolean isLoading,
            o5_2 state, boolean isRefreshing,
            String query, long timestamp, boolean isOnline,
            Function0 onSearchOpen, Function0 onSearchClose,
            Function1 onQueryChange, Function2 topBar,
            Function1 onItemClick, Function0 onSettingsClick,
            Function0 onNewChat, Function0 onNewCall,
            Function0 onDismiss,
            int changed,
            int changed1,
            int changed2,
            int defaults
    ) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.onLoad = onLoad;
        this.filteredItems = filteredItems;
        this.showSearch = showSearch;
        this.showMenu = showMenu;
        this.showDialog = showDialog;
        this.isLoading = isLoading;
        this.state = state;
        this.isRefreshing = isRefreshing;
        this.query = query;
        this.timestamp = timestamp;
        this.isOnline = isOnline;
        this.onSearchOpen = onSearchOpen;
        this.onSearchClose = onSearchClose;
        this.onQueryChange = onQueryChange;
        this.topBar = topBar;
        this.onItemClick = onItemClick;
        this.onSettingsClick = onSettingsClick;
        this.onNewChat = onNewChat;
        this.onNewCall = onNewCall;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        r_2 composer = (r_2) composerArg;
        // Only the first mask gets bit 1 OR-ed in before s_2.z. For example, changed 6 becomes 7,
        // while a changed that already has bit 1 set stays the same. changed1 and changed2 go to
        // s_2.z as they are.
        int updatedChanged = s_2.z(this.changed | 1);
        int updatedChanged1 = s_2.z(this.changed1);
        int updatedChanged2 = s_2.z(this.changed2);

        // defaults follows the three recomputed masks and is passed as captured.
        ComposeScreens.HomeScreenContent(
                this.items, this.selectedItems, this.onLoad, this.filteredItems,
                this.showSearch, this.showMenu, this.showDialog, this.isLoading,
                this.state, this.isRefreshing, this.query, this.timestamp,
                this.isOnline, this.onSearchOpen, this.onSearchClose, this.onQueryChange,
                this.topBar, this.onItemClick, this.onSettingsClick, this.onNewChat,
                this.onNewCall, this.onDismiss, composer, updatedChanged,
                updatedChanged1, updatedChanged2, this.defaults
        );
        return Unit.INSTANCE;
    }
}
