/*
 * Holds eight e_2 wrappers, each pairing false and a fixed int key with a body. Four bodies come
 * from ActionButtonsKt getters, and the other four are ChatBarLambda instances 0 to 3.
 */
package app.chat.screens;

import t2.e_2;

public abstract class ChatComposables {

    /**
     * This is the content ContactItemLambda passes to o4_2.b for its button.
     */
    public static final e_2 deleteButton = new e_2(
            false, -1631128481, ActionButtonsKt.getDeleteButton()

    );
    public static final e_2 cancelButton = new e_2(
            false, -625969168, ActionButtonsKt.getCancelButton()

    );
    public static final e_2 warningIcon = new e_2(
            false, 1218103020, ChatBarLambda.INSTANCE_0

    );
    public static final e_2 deleteConversationText = new e_2(
            false, 1631009227, ChatBarLambda.INSTANCE_1

    );
    public static final e_2 newChatButton = new e_2(
            false, -613391902, ActionButtonsKt.getNewChatButton()

    );
    public static final e_2 newCallButton = new e_2(
            false, 896370251, ActionButtonsKt.getNewCallButton()

    );
    public static final e_2 settingsIcon = new e_2(
            false, 1178216202, ChatBarLambda.INSTANCE_2

    );
    public static final e_2 searchIcon = new e_2(
            false, 2119044111, ChatBarLambda.INSTANCE_3

    );
}
