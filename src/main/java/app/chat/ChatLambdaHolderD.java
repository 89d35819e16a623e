/*
 * Keeps one t2.e_2 around whatever EmptyChatPlaceholderKt.getEmptyChatPlaceholder() returns at
 * class initialization.
 */
package app.chat;

public abstract class ChatLambdaHolderD {
    public static final t2.e_2 placeholderLambda = new t2.e_2(false, -966104160, EmptyChatPlaceholderKt.getEmptyChatPlaceholder());
}
