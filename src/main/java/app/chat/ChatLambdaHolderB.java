/*
 * Wraps the id 1, 2 and 3 ChatActionLambdas constants in t2.e_2 objects, each with its own fixed
 * key, once in the static initializer.
 */
package app.chat;

public abstract class ChatLambdaHolderB {
    public static final t2.e_2 addParticipantLambda;
    public static final t2.e_2 backLambda;
    public static final t2.e_2 encryptionLambda;

    static {
        encryptionLambda = new t2.e_2(false, 688505843, ChatActionLambdas.encryptionInfoLambda);
        backLambda = new t2.e_2(false, 896250201, ChatActionLambdas.backButtonLambda);
        addParticipantLambda = new t2.e_2(false, -116465237, ChatActionLambdas.addParticipantLambda);
    }
}
