// Kind split from src/main/java/app/group2/GroupDetailsLambda.java: 1. No code constructs it (the restart block of
// Logger2.logEvent, a composable that exists nowhere and whose content the code does not show); kept here as it
// stood, not built.
package app.group2;

import app.audio2.Logger2;

import l2.s_2;

// The `switch (this.kind)` arm as it stood in GroupDetailsLambda.invoke():
final class GroupDetailsLambdaUnbuiltKinds {
    int kind, flags;
    Object onBack, onConfirm, onEdit, onRemove, groupState;

    void invoke(Object composerObj) {
        switch (this.kind) {
            case 1:
                Logger2.logEvent((t2.e_2) this.groupState, (String) this.onConfirm, (String) this.onEdit, (oj.a_2) this.onBack, (t2.e_2) this.onRemove, (l2.r_2) composerObj, s_2.z(this.flags | 1));
                break;
        }
    }
}
