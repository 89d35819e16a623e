/*
 * Stores the arguments for one of two composable calls and replays them when invoked: kind 0
 * forwards a timestamp, a list and two callbacks to DatabaseSettings.SettingsList, and kind 1
 * forwards a message, timestamp, callback and modifier to FileMessageKt.FileMessageBody. Each
 * constructor fixes kind, so the casts in invoke match the constructor that was used.
 */
package app.chat2;

import com.cyvofen.govchat.core.model.ChatMessageUI;

import app.settings.DatabaseSettings;

import java.util.List;

public final class MessageListContent implements oj.e_2 {
    /**
     * Only 0 or 1 is ever set; invoke treats every value other than 0 as the message case.
     */
    public final int kind;

    public final long timestamp;
    public final Object content;
    public final int flags;
    public final oj.a_2 onClick;
    /**
     * Holds the second callback for kind 0 and a z2.r_2 for kind 1, so its cast depends on kind.
     */
    public final Object modifier;

    public MessageListContent(long j, List list, oj.a_2 function0, oj.a_2 function02, int i) {
        this.kind = 0;
        this.timestamp = j;
        this.content = list;
        this.onClick = function0;
        this.modifier = function02;
        this.flags = i;
    }

    public MessageListContent(ChatMessageUI chatMessageUI, long j, oj.a_2 function0, z2.r_2 extraListener, int i) {
        this.kind = 1;
            this.content = chatMessageUI;
            this.timestamp = j;
            this.onClick = function0;
            this.modifier = extraListener;
            this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object param) {
        switch (kind) {
            case 0 -> {
                List items = (List) this.content;
                oj.a_2 showScrollToBottomButton = (oj.a_2) this.modifier;
                l2.r_2 composer2 = (l2.r_2) composer;
                ((Number) param).getClass();
                // The stored flags are ORed with 1 before l2.s_2.z, so flags 6 become 7; the
                // incoming param is only null-checked through getClass and otherwise ignored.
                int changed = l2.s_2.z(this.flags | 1);
                DatabaseSettings.SettingsList(this.timestamp, items, this.onClick, showScrollToBottomButton, composer2, changed);
            }

            default -> {
                ChatMessageUI message = (ChatMessageUI) this.content;
                z2.r_2 modifier = (z2.r_2) this.modifier;
                l2.r_2 composer3 = (l2.r_2) composer;
                ((Number) param).getClass();
                int changed = l2.s_2.z(this.flags | 1);
                FileMessageKt.FileMessageBody(message, this.timestamp, this.onClick, modifier, composer3, changed);
            }
        }
        return zi.y_2.a;
    }
}
