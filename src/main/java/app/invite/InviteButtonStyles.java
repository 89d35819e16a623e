/*
 * Builds nine shared e_2 values once, in the static initializer. Each one pairs false and a fixed
 * integer with a content lambda from InviteDialogContent or ScannerButtons. The field names do not
 * choose the content. pasteStyle, shareStyle and closeStyle get the InviteDialogContent kinds 2, 3
 * and 4. Those kinds show the invite-code label, the paste placeholder text and the paste icon.
 */
package app.invite;

import t2.e_2;

/**
 * Composable lambda singletons used by the invite dialog.
 */
public abstract class InviteButtonStyles {

    public static final e_2 addContactStyle;
    public static final e_2 inviteCodeStyle;
    public static final e_2 primaryStyle;
    public static final e_2 secondaryStyle;
    public static final e_2 tertiaryStyle;
    public static final e_2 outlinedStyle;
    public static final e_2 pasteStyle;
    public static final e_2 shareStyle;
    public static final e_2 closeStyle;

    static {
        // Reading InviteDialogContent.ADD_CONTACT first triggers that class's initialization, so
        // its constants are already built when they are passed here.
        InviteDialogContent contentRow1 = InviteDialogContent.ADD_CONTACT;
        addContactStyle = new e_2(false, 1572838350, contentRow1);
        InviteDialogContent contentRow = InviteDialogContent.INVITE_CODE;
        inviteCodeStyle = new e_2(false, 1429729645, contentRow);
        // The four ScannerButtons constants used below come from a class whose code is not in this
        // document.
        ScannerButtons primaryBtn = ScannerButtons.copyButton;
        primaryStyle = new e_2(false, -1826928381, primaryBtn);
        ScannerButtons secondaryBtn = ScannerButtons.shareButton;
        secondaryStyle = new e_2(false, -1537105151, secondaryBtn);
        ScannerButtons tertiaryBtn = ScannerButtons.generateButton;
        tertiaryStyle = new e_2(false, 1570152130, tertiaryBtn);
        ScannerButtons outlinedBtn = ScannerButtons.scanButton;
        outlinedStyle = new e_2(false, 404341905, outlinedBtn);
        InviteDialogContent pasteRow = InviteDialogContent.PASTE_BUTTON;
        pasteStyle = new e_2(false, -1793797573, pasteRow);
        InviteDialogContent shareRow = InviteDialogContent.SHARE_BUTTON;
        shareStyle = new e_2(false, 1613132186, shareRow);
        InviteDialogContent closeRow = InviteDialogContent.CLOSE_BUTTON;
        closeStyle = new e_2(false, 1347399707, closeRow);
    }
}
