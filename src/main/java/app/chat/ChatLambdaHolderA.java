/*
 * Holds one shared t2.e_2 wrapping the id 0 ChatActionLambdas, built at class initialization.
 */
package app.chat;

public abstract class ChatLambdaHolderA {
    public static final t2.e_2 singletonLambda = new t2.e_2(false, 2071253027, ChatActionLambdas.emptyIconLambda);
}
