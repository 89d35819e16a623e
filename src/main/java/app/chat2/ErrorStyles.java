/*
 * Holds one shared t2.e_2, built when the class loads from ChatComposables.errorContent.
 */
package app.chat2;

import t2.e_2;

public abstract class ErrorStyles {
    public static final e_2 errorStyle;

    static {
        ChatComposables composableLambda = ChatComposables.errorContent;
        errorStyle = new e_2(false, -1878216962, composableLambda);
    }
}
