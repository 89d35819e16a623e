/*
 * Wraps the decline and answer constants, ids 4 and 5, in t2.e_2 objects once at class
 * initialization.
 */
package app.chat;

public abstract class ChatLambdaHolderC {
    public static final t2.e_2 answerLambda;
    public static final t2.e_2 declineLambda;

    static {
        declineLambda = new t2.e_2(false, -1681681588, ChatActionLambdas.declineLambda);
        answerLambda = new t2.e_2(false, 2081180469, ChatActionLambdas.answerLambda);
    }
}
