/*
 * Clears textState, then passes any String waiting in pendingValue to ChatViewModel.processMessage
 * and clears pendingValue. Every mode value runs the same steps.
 */
package app.chat.ui;

import l2.a1_2;

public final class ClearAndSubmitAction implements oj.a_2 {
    public final int mode;
    public final a1_2 textState;
    public final a1_2 pendingValue;
    public final app.chat4.ChatViewModel submitter;

    public ClearAndSubmitAction(int mode, a1_2 textState, a1_2 pendingValue, app.chat4.ChatViewModel submitter) {
        this.mode = mode;
        this.textState = textState;
        this.pendingValue = pendingValue;
        this.submitter = submitter;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Cleared first, even when nothing is pending.
                this.textState.setValue(null);
                String value = (String) this.pendingValue.getValue();
                // pendingValue is cleared only after processMessage returns, so if processMessage
                // throws, the String stays pending for the next call.
                if (value != null) {
                    this.submitter.processMessage(value);
                    this.pendingValue.setValue(null);
                }
                return zi.y_2.a;
            default:
                this.textState.setValue(null);
                String value2 = (String) this.pendingValue.getValue();
                if (value2 != null) {
                    this.submitter.processMessage(value2);
                    this.pendingValue.setValue(null);
                }
                return zi.y_2.a;
        }
    }
}
