/*
 * Stores the eleven arguments of ChatService.ChatContent and replays that single call when invoked
 * as an oj.e_2 callback, passing the first argument as the r_2 and returning y_2.a.
 */
package app.profile.ui;

import chat.ChatService;

import l2.r_2;
import l2.s_2;

import zi.y_2;

public final class ChatContentAction implements oj.e_2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final String caption;
    public final boolean enabled;
    public final boolean loading;
    public final oj.a_2 onClick;
    public final oj.a_2 onConfirm;
    public final oj.a_2 onDismiss;
    public final oj.a_2 onCancel;
    public final int changed;

    public ChatContentAction(String title, String subtitle, boolean selected, String caption, boolean enabled, boolean loading, oj.a_2 onClick, oj.a_2 onConfirm, oj.a_2 onDismiss, oj.a_2 onCancel, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.caption = caption;
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object view, Object viewComposer) {
        // The second argument is never read. The stored changed value is ORed with 1 before s_2.z,
        // so bit 0 is always set: changed 6 becomes 7, and 7 stays 7.
        ChatService.ChatContent(this.title, this.subtitle, this.selected, this.caption, this.enabled, this.loading, this.onClick, this.onConfirm, this.onDismiss, this.onCancel, (r_2) view, s_2.z(this.changed | 1));
        return y_2.a;
    }
}
