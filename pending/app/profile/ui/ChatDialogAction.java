/*
 * Captures the arguments for one of two calls and makes that call when invoked with an r_2. Kind 0
 * is set by the first constructor and calls ChatService.ChatDialog. Kind 1 is set by the second
 * constructor and calls AppHelpers.SelectionList. The two shapes share fields, so payload,
 * chatInfo, onConfirm, selected and onAction hold different types per kind, and invoke casts them
 * back by kind.
 */
package app.profile.ui;

import java.util.List;
import java.util.Set;

import call.CallSessionViewModel;

import chat.ChatService;

import app.executor.AppHelpers;

import l2.r_2;
import l2.s_2;

import zi.y_2;

public final class ChatDialogAction implements oj.e_2 {
    public final int kind;
    public final String title;
    /**
     * Holds the subtitle String for kind 0 and the item List for kind 1; chatInfo likewise holds
     * the CallSessionViewModel or the ImageVector.
     */
    public final Object payload;
    public final Object chatInfo;
    public final Object onConfirm;
    public final boolean enabled;
    public final zi.e_2 onAction;
    public final zi.e_2 selected;

    public ChatDialogAction(String str, String str2, boolean z, CallSessionViewModel callSessionViewModel, oj.a_2 a_2Var, oj.a_2 a_2Var2, oj.a_2 a_2Var3, int i) {
        this.kind = 0;
        this.title = str;
        this.payload = str2;
        this.enabled = z;
        this.chatInfo = callSessionViewModel;
        this.onConfirm = a_2Var;
        this.selected = a_2Var2;
        this.onAction = a_2Var3;
    }

    @Override
    public final Object invoke(Object action, Object result) {
        // The second argument is not read. Kind 0 passes s_2.z(1) and kind 1 passes s_2.z(49) as
        // the last argument. Any kind other than 0 takes the SelectionList branch, though the
        // constructors only ever set 0 or 1.
        switch (this.kind) {
            case 0:
                String subtitle = (String) this.payload;
                CallSessionViewModel session = (CallSessionViewModel) this.chatInfo;
                oj.a_2 confirm = (oj.a_2) this.onConfirm;
                oj.a_2 select = (oj.a_2) this.selected;
                oj.a_2 dialogAction = (oj.a_2) this.onAction;
                int r = s_2.z(1);
                ChatService.ChatDialog(this.title, subtitle, this.enabled, session, confirm, select, dialogAction, (r_2) action, r);
                return y_2.a;
            default:
                List items = (List) this.payload;
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.chatInfo;
                Set selection = (Set) this.onConfirm;
                oj.c_2 onSelect = (oj.c_2) this.selected;
                oj.c_2 onToggle = (oj.c_2) this.onAction;
                int r2 = s_2.z(49);
                AppHelpers.SelectionList(items, this.title, icon, this.enabled, selection, onSelect, onToggle, (r_2) action, r2);
                return y_2.a;
        }
    }

    /**
     * In this shape onConfirm holds the Set of selected entries, and selected and onAction hold
     * the two oj.c_2 callbacks, matching the casts in the default branch.
     */
    public ChatDialogAction(List list, String str, androidx.compose.ui.graphics.vector.ImageVector f_2Var, boolean z, Set set, oj.c_2 c_2Var, oj.c_2 c_2Var2, int i) {
        this.kind = 1;
        this.payload = list;
        this.title = str;
        this.chatInfo = f_2Var;
        this.enabled = z;
        this.onConfirm = set;
        this.selected = c_2Var;
        this.onAction = c_2Var2;
    }
}
