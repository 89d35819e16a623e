package app.ui;

import android.content.ContentValues;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Small helpers shared by several screens: icons, a settings write, a message chip and a text
 * action. The composables are drawn by the functions in ComposeHelpers.kt.
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static ImageVector visibilityIcon() {
        return VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
    }

    public static ImageVector personIcon() {
        return PersonKt.getPerson(Icons.Filled.INSTANCE);
    }

    public static ImageVector chevronIcon() {
        return ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE);
    }

    public static ImageVector refreshIcon() {
        return RefreshKt.getRefresh(Icons.Filled.INSTANCE);
    }

    /**
     * Stores value under key in app_settings, replacing any earlier value for that key.
     */
    public static void saveSetting(SQLiteDatabase db, String key, String value) {
        ContentValues cv = new ContentValues();
        cv.put("setting_key", key);
        cv.put("value", value);
        db.insertWithOnConflict("app_settings", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** A message's text and time in a chip, on the right for the user's own messages. */
    public static void StatusChip(String text, String time, boolean isFromMe, Composer composer, int changed) {
        ComposeHelpersKt.StatusChip(text, time, isFromMe, composer, changed);
    }

    /** A text action that calls onClick when tapped, inert while enabled is false. */
    public static void ActionLabel(String text, boolean enabled, Modifier modifier, Function0<Unit> onClick,
            Composer composer, int changed) {
        ComposeHelpersKt.ActionLabel(text, enabled, modifier, onClick, composer, changed);
    }

    /**
     * The add-contact screen (route add_contact). viewModel may be null: the screen then uses the
     * destination's own AddContactViewModel.
     */
    @SuppressWarnings("unchecked")
    public static void AddContactScreen(addcontact.AddContactViewModel viewModel, Function0<Unit> onBack,
            kotlin.jvm.functions.Function1<String, Unit> onContactAdded, Composer composer, int changed) {
        ComposeHelpersKt.AddContactScreen(viewModel, onBack, onContactAdded, composer, changed);
    }

    public static app.security2.SecurityMode readSecurityMode(android.content.Context context) {
        String stored = app.security2.SecurePrefs.INSTANCE.getString(context, "gov_security", "security_mode");
        // A missing or unknown value maps to NONE.
        if ("YUBIKEY".equals(stored)) return app.security2.SecurityMode.YUBIKEY;
        if ("PASSWORD".equals(stored)) return app.security2.SecurityMode.PASSWORD;
        return app.security2.SecurityMode.NONE;
    }
}
