/*
 * Builds seventeen composable-content holders once, at class initialization, and exposes them as
 * static fields. Six wrap TextButtonContent entries through row(), which adapts each entry to a
 * three-argument function. The other eleven wrap the shared ChatActionLambda constants, one holder
 * per constant. Every holder is an e_2 created with false and its own fixed int key.
 */
package app.chat.ui;

import t2.e_2;

/**
 * Abstract and holding only static members, so it is never instantiated directly and its fields
 * are read as constants.
 */
public abstract class ChatLambdaCache {
    public static final e_2 BlockContactLambda;
    public static final e_2 CancelButtonLambda;
    public static final e_2 CancelLambda;
    public static final e_2 CancelSelectionLambda;
    public static final e_2 DeleteConversationLambda;
    public static final e_2 DeleteForEveryoneLambda;
    public static final e_2 DeleteForMeLambda;
    public static final e_2 DeleteLambda;
    public static final e_2 DeleteSelectedDialogLambda;
    public static final e_2 EphemeralAudioLambda;
    public static final e_2 LeaveGroupLambda;
    public static final e_2 ReplyButtonLambda;
    public static final e_2 ScrollToBottomButtonLambda;
    public static final e_2 ScrollToBottomIconLambda;
    public static final e_2 CloseLambda;
    public static final e_2 DeleteTextLambda;
    public static final e_2 CancelSecondaryLambda;

    /** TextButtonContent's composable RowScope.invoke as the three-argument block e_2 calls. */
    private static kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> row(TextButtonContent content) {
        // Passes scope, composer and changed unchanged to content.invoke, then returns
        // Unit.INSTANCE, so the content's own result is discarded.
        return (scope, composer, changed) -> { content.invoke(scope, composer, changed); return kotlin.Unit.INSTANCE; };
    }

    static {
        // The first reference to ChatActionLambda below runs that class's static initializer, so
        // its constants are already set when they are wrapped. Each key in this block differs from
        // every other.
        DeleteForEveryoneLambda = new e_2(false, 1485559745, row(TextButtonContent.Companion.getDELETE_FOR_EVERYONE()));
        DeleteForMeLambda = new e_2(false, -907642948, row(TextButtonContent.Companion.getDELETE_FOR_ME()));
        CancelLambda = new e_2(false, -721572507, row(TextButtonContent.Companion.getCANCEL()));
        CloseLambda = new e_2(false, 1262851549, row(TextButtonContent.Companion.getCLOSE()));
        DeleteTextLambda = new e_2(false, -5168901, row(TextButtonContent.Companion.getDELETE()));
        CancelSecondaryLambda = new e_2(false, -434524487, row(TextButtonContent.Companion.getCANCEL_SECONDARY()));
        LeaveGroupLambda = new e_2(false, -1123415279, ChatActionLambda.LeaveGroupDialog);
        BlockContactLambda = new e_2(false, -554122079, ChatActionLambda.BlockContactDialog);
        DeleteConversationLambda = new e_2(false, 384930964, ChatActionLambda.DeleteConversationDialog);
        DeleteSelectedDialogLambda = new e_2(false, -2077404438, ChatActionLambda.DeleteSelectedDialog);
        EphemeralAudioLambda = new e_2(false, -1857305116, ChatActionLambda.EphemeralAudioDialog);
        CancelSelectionLambda = new e_2(false, 673201395, ChatActionLambda.CancelSelectionButton);
        CancelButtonLambda = new e_2(false, -1635947887, ChatActionLambda.CancelButton);
        ReplyButtonLambda = new e_2(false, -892804128, ChatActionLambda.ReplyButton);
        ScrollToBottomIconLambda = new e_2(false, 1837309159, ChatActionLambda.ScrollToBottomIcon);
        ScrollToBottomButtonLambda = new e_2(false, -1873016011, ChatActionLambda.ScrollToBottomButton);
        DeleteLambda = new e_2(false, 1614789788, ChatActionLambda.DeleteButton);
    }
}
