/*
 * Holds fifteen e_2 values built once in the static initializer. Each is made from false, a
 * distinct int key and one lambda taken from SettingsSections or DestructionContentLambda. Field
 * names do not follow the wrapped content: buttonStyle wraps DoneAllIcon and codeStyle wraps
 * DisconnectConfirm.
 */
package app.settings2;

import t2.e_2;

public abstract class UiTextStyles {
    /**
     * All fifteen are final and assigned exactly once below. An exception from any getter or
     * constructor in the static block surfaces as ExceptionInInitializerError, and later access
     * fails with NoClassDefFoundError.
     */
    public static final e_2 buttonStyle;
    public static final e_2 labelStyle;
    public static final e_2 errorStyle;
    public static final e_2 captionStyle;
    public static final e_2 overlineStyle;
    public static final e_2 hintStyle;
    public static final e_2 subtitleStyle;
    public static final e_2 headerStyle;
    public static final e_2 codeStyle;
    public static final e_2 counterStyle;
    public static final e_2 tooltipStyle;
    public static final e_2 linkStyle;
    public static final e_2 titleStyle;
    public static final e_2 bodyStyle;
    public static final e_2 disconnectStyle;

    static {
        // Reading these statics first initialises SettingsSections (a Kotlin object whose lambdas
        // are read through INSTANCE; its FooterItem is the app-title item) and
        // DestructionContentLambda, so their instances exist before any e_2 is built.
        Object bestPracticesButton = SettingsSections.INSTANCE.getPrivacyItem();
        // The build order follows the static block, not the field declarations, so titleStyle is
        // built first and codeStyle last.
        titleStyle = new e_2(false, -910628346, bestPracticesButton);
        DestructionContentLambda destructionIcon = DestructionContentLambda.DestructionIcon;
        bodyStyle = new e_2(false, -1500900505, destructionIcon);
        DestructionContentLambda spinnerIcon = DestructionContentLambda.SpinnerIcon;
        captionStyle = new e_2(false, -1840138389, spinnerIcon);
        DestructionContentLambda doneAllIcon = DestructionContentLambda.DoneAllIcon;
        buttonStyle = new e_2(false, 446829928, doneAllIcon);
        DestructionContentLambda refreshIcon = DestructionContentLambda.RefreshIcon;
        labelStyle = new e_2(false, -1900406935, refreshIcon);
        DestructionContentLambda listIcon = DestructionContentLambda.ListIcon;
        errorStyle = new e_2(false, 2055322477, listIcon);
        Object dividerItem = SettingsSections.INSTANCE.getDividerItem();
        hintStyle = new e_2(false, -1709641206, dividerItem);
        Object logoutOutlinedButton = SettingsSections.INSTANCE.getLogoutOutlinedButton();
        subtitleStyle = new e_2(false, -231653251, logoutOutlinedButton);
        Object appTitleItem = SettingsSections.INSTANCE.getFooterItem();
        overlineStyle = new e_2(false, -2109147636, appTitleItem);
        Object closeButton = SettingsSections.INSTANCE.getCloseButton();
        linkStyle = new e_2(false, 602593839, closeButton);
        DestructionContentLambda autoDestruction = DestructionContentLambda.AutoDestruction;
        // counterStyle wraps index 0 of DestructionContentLambda, the single text line.
        counterStyle = new e_2(false, 1921602696, autoDestruction);
        Object logoutButton = SettingsSections.INSTANCE.getLogoutButton();
        tooltipStyle = new e_2(false, -1772940058, logoutButton);
        Object cancelButton = SettingsSections.INSTANCE.getCancelButton();
        headerStyle = new e_2(false, -2042105436, cancelButton);
        DestructionContentLambda disconnect = DestructionContentLambda.Disconnect;
        // disconnectStyle and codeStyle wrap indices 1 and 2 of DestructionContentLambda. Those
        // are the one-line branch and the three-line branch.
        disconnectStyle = new e_2(false, -1220780801, disconnect);
        DestructionContentLambda disconnectConfirm = DestructionContentLambda.DisconnectConfirm;
        codeStyle = new e_2(false, -1355363490, disconnectConfirm);
    }
}
