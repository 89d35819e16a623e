// Library copies split from src/main/java/app/profile/ui/StateSetter.java: kinds 3, 10, 11 (Compose foundation lazy layouts: the derived-state lambdas that build LazyListIntervalContent and LazyGridIntervalContent from the latest content, and the one that reads the item provider lambda); the real library does this work, so they are not built. No app code constructs these kinds.
package app.profile.ui;

import l1.z_2;

// The `switch (this.kind)` arms as they stood in StateSetter.invoke():
final class StateSetterLibraryCopies {
    int kind;
    l2.a1_2 component;

    Object invoke() {
        switch (this.kind) {
            case 3:
                // Kinds 3 and 10 wrap the current value, which must be an oj.c_2, or the cast
                // throws.
                return new j1.h_2((oj.c_2) this.component.getValue());
            case 10:
                return new k1.g_2((oj.c_2) this.component.getValue());
            case 11:
                // Kind 11 invokes the stored oj.a_2 and casts its result to z_2.
                return (z_2) ((oj.a_2) this.component.getValue()).invoke();
            default:
                throw new IllegalStateException();
        }
    }
}
