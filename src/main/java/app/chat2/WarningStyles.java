/*
 * Holds one shared t2.e_2, built when the class loads from ChatComposables.warningContent with the
 * flag false.
 */
package app.chat2;

import t2.e_2;

public abstract class WarningStyles {
    public static final e_2 warningStyle;

    static {
        ChatComposables composableLambda = ChatComposables.warningContent;
        warningStyle = new e_2(false, 1636061874, composableLambda);
    }
}
