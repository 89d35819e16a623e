/*
 * Builds three more shared e_2 values in its static initializer. bodyStyle takes CONTENT_ROW,
 * whose kind 5 runs the default branch of InviteDialogContent. The other two take ScannerButtons
 * constants.
 */
package app.invite;

import t2.e_2;

/**
 * Further composable lambda singletons used by the invite dialog.
 */
public abstract class InviteTextStyles {

    public static final e_2 bodyStyle;
    public static final e_2 captionStyle;
    public static final e_2 titleStyle;

    static {
        InviteDialogContent contentRow = InviteDialogContent.CONTENT_ROW;
        bodyStyle = new e_2(false, -2554532, contentRow);
        ScannerButtons scannerButton1 = ScannerButtons.cameraPermissionButton;
        captionStyle = new e_2(false, -1589825178, scannerButton1);
        ScannerButtons scannerButton2 = ScannerButtons.cancelButton;
        titleStyle = new e_2(false, 291204659, scannerButton2);
    }
}
