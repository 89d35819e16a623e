/*
 * Renders the body of one chat message bubble inside a column node: an optional reply preview on
 * top, then exactly one content block chosen from the message's state. The column gets a fixed
 * sequence of setter calls on the composer, and the same setters are reused for the inner row of a
 * deleted message. Click actions are built once and cached through the composer, and rebuilt only
 * when their inputs are reported changed or nothing is cached yet. The content block is chosen in
 * priority order: deleted, opened view-once, own sent view-once, received view-once, voice
 * message, file, then plain text with mentions.
 */
package app.chat2;

import com.cyvofen.govchat.core.model.ChatMessageUI;
import com.cyvofen.govchat.core.model.DownloadStatus;
import com.cyvofen.govchat.core.model.MessageStatus;

import app.common.ActionWrapper;
import app.mime.MimeTypes;
import app.preview.CollectionStringUtils;
import app.ui.components.ChatComponents;
import app.ui.shared.ViewOnceComponents;
import app.ui.theme.ThemeColors;
import app.voice.VoiceMessagePlayerKt;

import h1.l1_2;
import h1.n1_2;
import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;
import app.ui.compose.k7_2;
import app.ui.compose.l7_2;

import l2.o1_2;

/**
 * Captures the message and display options for one bubble; highlighted, textColor and enabled feed
 * the reply colors and the child blocks, while the two callbacks are only wrapped here, never
 * called.
 */
public final class MessageBubbleContent implements oj.e_2 {
    public final ChatMessageUI message;
    public final boolean highlighted;
    public final long textColor;
    public final boolean enabled;
    public final oj.c_2 onMessageClick;
    /**
     * onViewOnceClick is wrapped for the received view-once block, the voice fallback bubble and
     * both file blocks, each time as an ActionWrapper with a different kind from 4 to 7.
     */
    public final oj.a_2 onViewOnceClick;

    public MessageBubbleContent(
            ChatMessageUI chatMessageUI,
            boolean z,
            long j,
            boolean z2,
            oj.c_2 function1,
            oj.a_2 function0) {
        this.message = chatMessageUI;
        this.highlighted = z;
        this.textColor = j;
        this.enabled = z2;
        this.onMessageClick = function1;
        this.onViewOnceClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l2.r_2 composer = (l2.r_2) obj;
        // When the low two bits of the second argument equal 2 and composer.A() returns true, only
        // composer.R() runs and nothing below is emitted; any other flag value renders the full
        // bubble.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
            composer.R();
        } else {
            ChatMessageUI message = this.message;
            // Media files that are already stored locally get an inline preview
            boolean canPreviewFile;
            // canPreviewFile needs all three: a file that is not a voice message, a media type
            // according to MimeTypes.isMedia, and a non-null local URI; a media file with no local
            // URI therefore falls to the non-preview file block.
            if (message.isFile() && !message.isVoiceMessage()) {
                Object mimeTypes = MimeTypes.INSTANCE;
                canPreviewFile = MimeTypes.isMedia(message.getFileMimeType()) && message.getLocalUri() != null;
            } else {
                canPreviewFile = false;
            }
            // The column's policy, key hash, locals and modifier are all read before b0() so the
            // setter calls after it can apply them in the order measure policy, locals, key hash,
            // modifier; the deleted-message row repeats that order.
            h1.w_2 columnPolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            o1_2 locals = composer.l();
            z2.o_2 modifierCompanion = z2.o_2.a;
            z2.r_2 columnModifier = z2.a_2.c(composer, modifierCompanion);
            z3.z_2 nodeFactory = z3.f_2.b;
            composer.b0();
            // composer.S chooses between k(nodeFactory) and l0(); both paths are followed by the
            // same setters, so those setters must stay outside this branch.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            z3.e_2 setMeasurePolicy = z3.f_2.e;
            l2.s_2.w(columnPolicy, composer, setMeasurePolicy);
            z3.e_2 setLocals = z3.f_2.d;
            l2.s_2.w(locals, composer, setLocals);
            Integer keyHashValue = keyHash;
            z3.e_2 setKeyHash = z3.f_2.f;
            l2.s_2.o(composer, keyHashValue, setKeyHash);
            z3.d_2 applyKeyHash = z3.f_2.g;
            l2.s_2.s(composer, applyKeyHash);
            z3.e_2 setModifier = z3.f_2.c;
            l2.s_2.w(columnModifier, composer, setModifier);
            // Every X call in this method is closed by a p(false) on the same path, and the final
            // p(true) closes the node begun by b0(); a new branch must keep that pairing.
            composer.X(-193289502);
            String replyToId = message.getReplyToId();
            l2.f_2 empty = l2.m.a;
            boolean highlighted = this.highlighted;
            long textColor = this.textColor;
            boolean enabled = this.enabled;
            // The reply preview is drawn only when replyToId is non-null; a missing sender falls
            // back to the fixed label "Inconnu" and missing content to an empty string, so
            // ReplyPreview gets no null text.
            if (replyToId != null) {
                String replyToSender = message.getReplyToSender();
                if (replyToSender == null) {
                    replyToSender = "Inconnu";
                }
                String replyToContent = message.getReplyToContent();
                if (replyToContent == null) {
                    replyToContent = "";
                }
                long replyBackgroundColor;
                // A highlighted bubble derives the reply background from g3.s_2.c with factor
                // 0.8F, otherwise ThemeColors.replyBackground is used; the reply text color is
                // always derived from textColor with factor 0.9F.
                if (highlighted) {
                    replyBackgroundColor = g3.s_2.b(0.8F, g3.s_2.c);
                } else {
                    replyBackgroundColor = ThemeColors.replyBackground;
                }
                long replyTextColor = g3.s_2.b(0.9F, textColor);
                float padding = 8;
                z2.r_2 replyModifier = h1.c_2.v(modifierCompanion, padding, padding, padding, 4).c(q1_2.a);
                composer.X(-193277569);
                boolean changedEnabled = composer.g(enabled);
                oj.c_2 onMessageClick = this.onMessageClick;
                // The cached reply action is rebuilt when enabled, onMessageClick or the message
                // is reported changed, or when the value read back is the empty marker l2.m.a.
                boolean changed = changedEnabled | composer.f(onMessageClick) | composer.h(message);
                Object remembered = composer.L();
                if (changed || remembered == empty) {
                    remembered = new GroupMembershipCheck(enabled, onMessageClick, message, 0);
                    composer.i0(remembered);
                }
                oj.a_2 onReplyClick = (oj.a_2) remembered;
                composer.p(false);
                ChatComponents.ReplyPreview(replyModifier, replyToSender, replyToContent, replyBackgroundColor, 0L, replyTextColor, onReplyClick, composer, 0, 16);
            }
            composer.p(false);
            // Deletion outranks every other state: a deleted view-once, voice or file message
            // shows only the icon and the notice, whose text depends on isFromMe.
            if (message.getDeletedForEveryone()) {
                composer.X(-1696202969);
                z2.r_2 rowModifier = h1.c_2.t(modifierCompanion, 10, 8);
                z2.i centerVertically = z2.c_2.X;
                // The row is laid out with h1.i.g(6) and the centerVertically alignment, then
                // receives the same setter sequence as the column.
                n1_2 rowPolicy = l1_2.a(h1.i.g(6), centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.T);
                o1_2 rowLocals = composer.l();
                z2.r_2 rowNodeModifier = z2.a_2.c(composer, rowModifier);
                composer.b0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.l0();
                }
                l2.s_2.w(rowPolicy, composer, setMeasurePolicy);
                l2.s_2.w(rowLocals, composer, setLocals);
                // CollectionStringUtils.setKeyHash takes the place of the separate o and s calls
                // made for the column's key hash.
                CollectionStringUtils.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                l2.s_2.w(rowNodeModifier, composer, setModifier);
                androidx.compose.ui.graphics.vector.ImageVector icon = ChatComponents.deletedIcon();
                long deletedColor = ThemeColors.secondaryText;
                f2.b(icon, null, q1_2.h(modifierCompanion, 14), deletedColor, composer, 3504, 0);
                String deletedText = message.isFromMe() ? "Vous avez supprim\u00e9 ce message"
                        : "Ce message a \u00e9t\u00e9 supprim\u00e9";
                androidx.compose.ui.text.TextStyle textStyle = ((k7_2) composer.j(l7_2.a)).l;
                d7_2.b(deletedText, null, deletedColor, 0L, new o4.i(1), null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 384, 0, 65514);
                composer.p(true);
                composer.p(false);
            } else if (message.getViewOnce() && message.getViewOnceOpened()) {
                composer.X(-1695083311);
                ViewOnceComponents.ViewOnceOpened(h1.c_2.s(modifierCompanion, 8), composer, 6);
                composer.p(false);
            } else if (message.getViewOnce() && message.isFromMe() && message.getStatus() != MessageStatus.SENDING) {
                composer.X(-1694793802);
                ViewOnceComponents.ViewOnceSent(message, h1.c_2.s(modifierCompanion, 8), composer, 48);
                composer.p(false);
            } else {
                boolean viewOnce = message.getViewOnce();
                oj.a_2 onViewOnceClick = this.onViewOnceClick;
                if (viewOnce && !message.isFromMe()) {
                    composer.X(-1694472828);
                    composer.X(-193203951);
                    boolean changed = composer.g(enabled) | composer.f(onViewOnceClick);
                    Object remembered = composer.L();
                    if (changed || remembered == empty) {
                        remembered = new ActionWrapper(enabled, onViewOnceClick, 4);
                        composer.i0(remembered);
                    }
                    oj.a_2 openAction = (oj.a_2) remembered;
                    composer.p(false);
                    ViewOnceComponents.ViewOnceReceived(message, openAction, h1.c_2.s(modifierCompanion, 8), composer, 384);
                    composer.p(false);
                } else if (message.isVoiceMessage()) {
                    composer.X(-1694056963);
                    // A voice message with a local URI plays from it and takes isSending from the
                    // SENDING status; one with download status DONE but no local URI plays with a
                    // null URI and isSending false; any other shows the file bubble with an
                    // ActionWrapper of kind 5.
                    if (message.getLocalUri() != null) {
                        composer.X(-1694036193);
                        String messageId = message.getMessageId();
                        String localUri = message.getLocalUri();
                        int fileDuration = message.getFileDuration();
                        boolean isSending = message.getStatus() == MessageStatus.SENDING;
                        VoiceMessagePlayerKt.VoiceMessagePlayer(h1.c_2.t(modifierCompanion, 8, 4), messageId, localUri, fileDuration, null, textColor, isSending, enabled, composer, 6, 16);
                        composer.p(false);
                    } else if (message.getDownloadStatus() == DownloadStatus.DONE) {
                        composer.X(-1693390246);
                        String messageId = message.getMessageId();
                        int fileDuration = message.getFileDuration();
                        VoiceMessagePlayerKt.VoiceMessagePlayer(h1.c_2.t(modifierCompanion, 8, 4), messageId, null, fileDuration, null, textColor, false, enabled, composer, 390, 80);
                        composer.p(false);
                    } else {
                        composer.X(-1692883303);
                        composer.X(-193150735);
                        boolean changed = composer.g(enabled) | composer.f(onViewOnceClick);
                        Object remembered = composer.L();
                        if (changed || remembered == empty) {
                            remembered = new ActionWrapper(enabled, onViewOnceClick, 5);
                            composer.i0(remembered);
                        }
                        oj.a_2 downloadAction = (oj.a_2) remembered;
                        composer.p(false);
                        FileMessageKt.FileMessageBubble(message, textColor, downloadAction, h1.c_2.s(modifierCompanion, 8), composer, 3072, 0);
                        composer.p(false);
                    }
                    composer.p(false);
                } else if (message.isFile()) {
                    composer.X(-1692421775);
                    // A previewable file gets a bubble with a null modifier and ActionWrapper kind
                    // 6; any other file gets the h1.c_2.s(…, 8) modifier and kind 7.
                    if (canPreviewFile) {
                        composer.X(-1692387396);
                        composer.X(-193134671);
                        boolean changed = composer.g(enabled) | composer.f(onViewOnceClick);
                        Object remembered = composer.L();
                        if (changed || remembered == empty) {
                            remembered = new ActionWrapper(enabled, onViewOnceClick, 6);
                            composer.i0(remembered);
                        }
                        oj.a_2 previewAction = (oj.a_2) remembered;
                        composer.p(false);
                        FileMessageKt.FileMessageBubble(message, textColor, previewAction, null, composer, 0, 8);
                        composer.p(false);
                    } else {
                        composer.X(-1692097639);
                        composer.X(-193125391);
                        boolean changed = composer.g(enabled) | composer.f(onViewOnceClick);
                        Object remembered = composer.L();
                        if (changed || remembered == empty) {
                            remembered = new ActionWrapper(enabled, onViewOnceClick, 7);
                            composer.i0(remembered);
                        }
                        oj.a_2 openAction = (oj.a_2) remembered;
                        composer.p(false);
                        FileMessageKt.FileMessageBubble(message, textColor, openAction, h1.c_2.s(modifierCompanion, 8), composer, 3072, 0);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    // Every remaining message reaches MentionText, including an own view-once
                    // still SENDING that is neither voice nor file; highlighted is passed through
                    // unchanged.
                    composer.X(-1691635026);
                    MessageText.MentionText(message.getText(), textColor, highlighted, h1.c_2.t(modifierCompanion, 8, 4), composer, 3072);
                    composer.p(false);
                }
            }
            composer.p(true);
        }
        return zi.y_2.a;
    }
}
