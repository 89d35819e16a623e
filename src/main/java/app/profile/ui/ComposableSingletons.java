/*
 * Builds nine t2.e_2 values once, in the static initializer. Each one wraps a shared
 * ChatSettingsSlots or ConversationActions instance together with false and its own fixed integer,
 * so every read of a field yields the same object. The fields are final, and each depends only on
 * its slot singleton already existing when the initializer runs.
 */
package app.profile.ui;

import t2.e_2;

public abstract class ComposableSingletons {
    public static final e_2 privacyItem;
    public static final e_2 mediaCard;
    public static final e_2 deleteCard;
    public static final e_2 closeButton;
    public static final e_2 autoDestructAction;
    public static final e_2 deleteButton;
    public static final e_2 cancelButton;
    public static final e_2 deleteAction;
    public static final e_2 cancelButtonDefault;

    static {
        ChatSettingsSlots chatSettingsSlots = ChatSettingsSlots.privacyItem;
        privacyItem = new e_2(false, -1461025973, chatSettingsSlots);
        ChatSettingsSlots chatSettingsSlots2 = ChatSettingsSlots.mediaCard;
        mediaCard = new e_2(false, -1847572033, chatSettingsSlots2);
        ChatSettingsSlots chatSettingsSlots3 = ChatSettingsSlots.deleteCard;
        deleteCard = new e_2(false, -578974015, chatSettingsSlots3);
        ChatSettingsSlots chatSettingsSlots4 = ChatSettingsSlots.closeButton;
        closeButton = new e_2(false, -555014156, chatSettingsSlots4);
        // The two ConversationActions entries draw the auto-destruction label (kind 0) and the
        // delete row with its icon (kind 1); every other entry wraps a ChatSettingsSlots instance.
        ConversationActions conversationActions = ConversationActions.autoDestructAction;
        autoDestructAction = new e_2(false, 501968589, conversationActions);
        ChatSettingsSlots chatSettingsSlots5 = ChatSettingsSlots.deleteButton;
        deleteButton = new e_2(false, 1975918123, chatSettingsSlots5);
        ChatSettingsSlots chatSettingsSlots6 = ChatSettingsSlots.cancelButton;
        cancelButton = new e_2(false, 1492523497, chatSettingsSlots6);
        ConversationActions conversationActions2 = ConversationActions.deleteAction;
        deleteAction = new e_2(false, -170913084, conversationActions2);
        ChatSettingsSlots chatSettingsSlots7 = ChatSettingsSlots.cancelButtonDefault;
        cancelButtonDefault = new e_2(false, 655728554, chatSettingsSlots7);
    }
}
