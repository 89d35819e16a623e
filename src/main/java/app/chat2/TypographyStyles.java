/*
 * Holds four shared t2.e_2 values: title, body, caption and label. Each is made once when the
 * class loads, from false, a fixed int and the matching ChatComposables lambda.
 */
package app.chat2;

import t2.e_2;

public abstract class TypographyStyles {
    public static final e_2 labelStyle;
    public static final e_2 titleStyle;
    public static final e_2 bodyStyle;
    public static final e_2 captionStyle;

    static {
        ChatComposables composableLambda = ChatComposables.titleContent;
        titleStyle = new e_2(false, 1667893807, composableLambda);
        ChatComposables composableLambda4 = ChatComposables.bodyContent;
        bodyStyle = new e_2(false, 1577460386, composableLambda4);
        ChatComposables composableLambda5 = ChatComposables.captionContent;
        captionStyle = new e_2(false, 754864601, composableLambda5);
        ChatComposables composableLambda6 = ChatComposables.labelContent;
        labelStyle = new e_2(false, -1600981406, composableLambda6);
    }
}
