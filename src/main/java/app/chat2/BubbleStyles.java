/*
 * Holds five shared t2.e_2 values. Each is built from false, a fixed int and one ChatComposables
 * content lambda. All five are set together in the static block the first time the class is used,
 * and callers read the fields directly.
 */
package app.chat2;

import t2.e_2;

public abstract class BubbleStyles {
    public static final e_2 subtitleStyle;
    public static final e_2 tertiaryStyle;
    public static final e_2 footerStyle;
    public static final e_2 hintStyle;
    public static final e_2 headerStyle;

    static {
        ChatComposables composableLambda = ChatComposables.headerContent;
        headerStyle = new e_2(false, 966823866, composableLambda);
        ChatComposables composableLambda2 = ChatComposables.subtitleContent;
        subtitleStyle = new e_2(false, -1240908210, composableLambda2);
        ChatComposables composableLambda3 = ChatComposables.tertiaryContent;
        tertiaryStyle = new e_2(false, 640215095, composableLambda3);
        ChatComposables composableLambda4 = ChatComposables.footerContent;
        footerStyle = new e_2(false, -16419645, composableLambda4);
        ChatComposables composableLambda5 = ChatComposables.hintContent;
        hintStyle = new e_2(false, -1410633405, composableLambda5);
    }
}
