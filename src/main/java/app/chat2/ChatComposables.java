package app.chat2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import androidx.compose.material.icons.filled.DeleteKt;
import app.contacts.ContactUtilsKt;
import app.ui.compose.f2;
import app.ui.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The composable bodies that BubbleStyles, TypographyStyles, InfoStyles, ErrorStyles and WarningStyles wrap, one
 * instance a field. headerContent is the chat top bar's back arrow: ActionButtonContent 0 puts it in an IconButton,
 * the navigation icon of ContactUtils' chat top bar. bodyContent and captionContent are the recording row's two
 * buttons (CallLambda mode 1 through TypographyStyles): "Annuler" and "Envoyer". No code draws the other nine and
 * the code does not show what they hold, so drawing one throws.
 */
public final class ChatComposables implements Function2<Object, Object, Object> {
    public static final ChatComposables headerContent = new ChatComposables("headerContent");
    public static final ChatComposables subtitleContent = new ChatComposables("subtitleContent");
    public static final ChatComposables tertiaryContent = new ChatComposables("tertiaryContent");
    public static final ChatComposables footerContent = new ChatComposables("footerContent");
    public static final ChatComposables hintContent = new ChatComposables("hintContent");
    public static final ChatComposables titleContent = new ChatComposables("titleContent");
    public static final ChatComposables bodyContent = new ChatComposables("bodyContent");
    public static final ChatComposables captionContent = new ChatComposables("captionContent");
    public static final ChatComposables labelContent = new ChatComposables("labelContent");
    public static final ChatComposables infoContent = new ChatComposables("infoContent");
    public static final ChatComposables errorContent = new ChatComposables("errorContent");
    public static final ChatComposables warningContent = new ChatComposables("warningContent");

    private final String name;

    private ChatComposables(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        l2.r_2 composer = (l2.r_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
            composer.R();
        } else if (this == headerContent) {
            f2.b(ContactUtilsKt.arrowBackIcon(), "Retour", null, ThemeColors.white, composer, 3120, 4);
        } else if (this == bodyContent) {
            f2.b(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Annuler", null, ThemeColors.error, composer, 3120, 4);
        } else if (this == captionContent) {
            f2.b(SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE), "Envoyer", null, ThemeColors.primary, composer, 3120, 4);
        } else {
            throw new IllegalStateException("ChatComposables." + name + " not written");
        }
        return Unit.INSTANCE;
    }
}
