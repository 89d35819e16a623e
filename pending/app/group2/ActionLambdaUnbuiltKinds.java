// Kinds split from src/main/java/app/group2/ActionLambda.java: 1, 3 and the default (above 3). No code constructs
// them (the restart blocks of AppUtils.cameraPermissionContent, app.screens.CloseHelper.showDialog and
// ChatUiKt.resetConfirmDialog, composables that exist nowhere and whose content the code does not show); kept here
// as they stood, not built.
package app.group2;

import app.chat.ui2.ChatUiKt;
import app.screens.CloseHelper;
import app.ui.shared.AppUtils;

import l2.s_2;

// The `switch (kind)` arms as they stood in ActionLambda.invoke():
final class ActionLambdaUnbuiltKinds {
    int kind;
    oj.a_2 onPrimary;
    oj.a_2 onSecondary;

    void invoke(l2.r_2 composer) {
        int changed;
        switch (kind) {
            case 1:
                changed = s_2.z(49);
                AppUtils.cameraPermissionContent(this.onPrimary, this.onSecondary, composer, changed);
                break;
            case 3:
                changed = s_2.z(1);
                CloseHelper.showDialog(this.onPrimary, this.onSecondary, composer, changed);
                break;
            default:
                changed = s_2.z(49);
                ChatUiKt.resetConfirmDialog(this.onPrimary, this.onSecondary, composer, changed);
                break;
        }
    }
}
