// Bridge: minified name for an R8-merged facade of material-icons getters and WorkManager's WorkSpecKt, hands on to the real functions per member.
package f0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.LinkKt;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

public final class e_2 {
    /** Backing field of the AutoMirrored.Outlined.Send icon; the callers build the icon and store it here. */
    public static ImageVector c;

    /** Backing field of the Filled.CropFree icon; the callers build the icon and store it here. */
    public static ImageVector e;

    private e_2() {
    }

    /** Icons.Filled.Warning (full reset, error notices of two categories). */
    public static ImageVector A() {
        return WarningKt.getWarning(Icons.Filled.INSTANCE);
    }

    /** WorkSpec.generationalId(). */
    public static WorkGenerationalId u(WorkSpec workSpec) {
        return WorkSpecKt.generationalId(workSpec);
    }

    /** Icons.Filled.Info. */
    public static ImageVector x() {
        return InfoKt.getInfo(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Link (shared links). */
    public static ImageVector z() {
        return LinkKt.getLink(Icons.Filled.INSTANCE);
    }
}
