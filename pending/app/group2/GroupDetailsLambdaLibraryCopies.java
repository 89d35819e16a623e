// Library copies split from src/main/java/app/group2/GroupDetailsLambda.java: kinds 2 (coil-compose's AsyncImage as
// R8 specialised it), 3 (a Compose ComposableLambda's own restart) and from 4 upward (an animation composable of
// compose-animation); the real libraries do this work, so they are not built. No app code constructs these kinds.
package app.group2;

import l2.s_2;

import z0.o1_2;
import z0.q1_2;
import z0.u1_2;
import z0.y_2;

// The `switch (this.kind)` arms as they stood in GroupDetailsLambda.invoke():
final class GroupDetailsLambdaLibraryCopies {
    int kind, flags;
    Object onBack, onConfirm, onEdit, onRemove, groupState;

    void invoke(Object composerObj) {
        switch (this.kind) {
            case 2:
                na.l_2.c((z2.r_2) this.groupState, (na.j_2) this.onBack, (String) this.onConfirm, (z2.e_2) this.onEdit, (x3.h_2) this.onRemove, (l2.r_2) composerObj, s_2.z(this.flags | 1));
                break;
            case 3:
                // Kind 3 applies s_2.z to flags first and ORs in 1 afterwards. The other kinds OR
                // 1 into flags before s_2.z.
                int updateChangedFlags = s_2.z(this.flags);
                ((t2.e_2) this.groupState).g(this.onBack, this.onConfirm, this.onEdit, this.onRemove, (l2.r_2) composerObj, updateChangedFlags | 1);
                break;
            default:
                // Every kind from 4 upward reaches u1_2.a.
                u1_2.a((q1_2) this.groupState, (o1_2) this.onBack, this.onConfirm, this.onEdit, (y_2) this.onRemove, (l2.r_2) composerObj, s_2.z(this.flags | 1));
                break;
        }
    }
}
