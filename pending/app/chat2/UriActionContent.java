/*
 * Replays a URI preview call when invoked: kind 0 goes to CloseHelper.Preview and any other kind
 * to ChatService.Preview, both with the stored URI and action.
 */
package app.chat2;

import android.net.Uri;

import app.preview.CloseHelper;
import app.service.ChatService;

public final class UriActionContent implements oj.e_2 {
    public final Uri uri;
    public final oj.a_2 action;
    public final int kind;
    public UriActionContent(Uri uri, oj.a_2 action,int unused, int kind) {
        this.kind = kind;
        this.uri = uri;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        l2.r_2 composer1 = (l2.r_2) composer;
        ((Number) obj2).getClass();
        // The change flags passed on are always l2.s_2.z(1); the incoming argument is only
        // null-checked through getClass.
        int changed = l2.s_2.z(1);

        switch (kind) {
            case 0 -> CloseHelper.Preview(this.uri, this.action, composer1, changed);
            default -> ChatService.Preview(this.uri, this.action, composer1, changed);
        }
        return zi.y_2.a;
    }
}
