// Bridge: minified name for an R8-merged facade of material-icons getters and a math precondition (Guava's checkRoundingUnnecessary), hands on to the real functions per member.
package qj;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    /** Backing field of the AutoMirrored.Filled.Send icon; the callers build the icon and store it here. */
    public static ImageVector a_3;

    /** Backing field of the Filled.CheckCircle icon; the callers build the icon and store it here. */
    public static ImageVector b;

    /** Backing field of the Filled.FlashOn icon; the callers build the icon and store it here. */
    public static ImageVector c;

    private a_2() {
    }

    /** checkRoundingUnnecessary(condition): throws ArithmeticException when the condition is false. */
    public static void p(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /** Icons.Filled.ChevronRight. */
    public static ImageVector w() {
        return ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Person. */
    public static ImageVector y() {
        return PersonKt.getPerson(Icons.Filled.INSTANCE);
    }
}
