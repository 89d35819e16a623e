/*
 * Holds one shared t2.e_2, built when the class loads from ChatComposables.infoContent.
 */
package app.chat2;

import t2.e_2;

public abstract class InfoStyles {
    public static final e_2 infoStyle;

    static {
        ChatComposables composableLambda = ChatComposables.infoContent;
        infoStyle = new e_2(false, 1199102484, composableLambda);
    }
}
