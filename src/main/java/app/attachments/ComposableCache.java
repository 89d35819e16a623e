/*
 * Holds four static e_2 values, each created once at class load from false, a fixed integer and a
 * content object. dangerStyle wraps BACKGROUND_BOX, primaryStyle the delete button, secondaryStyle
 * the cancel button and successStyle DELETE_ROW.
 */
package app.attachments;

import t2.e_2;

public abstract class ComposableCache {
    public static final e_2 dangerStyle;

    public static final e_2 primaryStyle;

    public static final e_2 secondaryStyle;

    public static final e_2 successStyle;

    static {
        ContentLambda backgroundBox = ContentLambda.BACKGROUND_BOX;
        dangerStyle = new e_2(false, 557850713, backgroundBox);
        DialogButton primary = DialogButton.Companion.getDeleteButton();
        primaryStyle = new e_2(false, -1187220592, primary);
        DialogButton secondary = DialogButton.Companion.getCancelButton();
        secondaryStyle = new e_2(false, -1155583470, secondary);
        ContentLambda deleteRow = ContentLambda.DELETE_ROW;
        successStyle = new e_2(false, -657712425, deleteRow);
    }
}
