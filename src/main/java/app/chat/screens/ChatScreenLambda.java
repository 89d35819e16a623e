/*
 * Replays a HomeScreen call. The constructor captures two view models, a list and seven functions,
 * and invoke passes them with the composer to ComposeScreens.HomeScreen in the same order.
 */
package app.chat.screens;

import java.util.List;

import app.call2.CallViewModel;
import app.home.HomeViewModel;
import app.ui.screen.ComposeScreens;

import l2.r_2;
import l2.s_2;

import oj.Function0;
import oj.Function1;
import oj.Function2;

import kotlin.Unit;

public final class ChatScreenLambda implements Function2 {

    public final HomeViewModel homeViewModel;
    public final CallViewModel callViewModel;
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function2 content;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;

    public ChatScreenLambda(
            HomeViewModel homeViewModel, CallViewModel callViewModel, List items,
            Function1 onItemClick, Function1 onItemLongClick, Function0 onOpen,
            Function0 onClose, Function2 content,
            Function0 onPrimaryAction, Function0 onSecondaryAction, int i
    ) {
        this.homeViewModel = homeViewModel;
        this.callViewModel = callViewModel;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.content = content;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        r_2 composer = (r_2) composerArg;
        // The mask handed to HomeScreen is s_2.z(1), computed afresh each time invoke runs.
        int changed = s_2.z(1);

        // The argument order must match HomeScreen's parameters exactly. Neighbours share types,
        // such as the runs of Function1 and Function0, so swapping two of them would still compile
        // but misroute callbacks.
        ComposeScreens.HomeScreen(
                this.homeViewModel, this.callViewModel, this.items,
                this.onItemClick, this.onItemLongClick, this.onOpen,
                this.onClose, this.content, this.onPrimaryAction,
                this.onSecondaryAction, composer, changed
        );
        return Unit.INSTANCE;
    }
}
