package l1;

import app.ui.theme.ThemeColorScheme;
import kotlin.Unit;
import l2.ChangeFlags;
import l2.Composer;
import oj.Function2;
import t2.ComposableLambda;

/**
 * Restart blocks chosen by kind: each runs its composable again with the captured content and
 * changed flags (the restart marks the flags as forced). Kind 2 is ThemeColorScheme.ThemeContent;
 * no other kind has a caller.
 */
public final class UpdateLambda implements Function2 {
    public final Object content;
    public final int changed;
    public final int kind;

    public UpdateLambda(Object content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        switch (this.kind) {
            case 2:
                ThemeColorScheme.ThemeContent((ComposableLambda) this.content, (Composer) composer, ChangeFlags.update(this.changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("UpdateLambda kind " + this.kind + " is not written");
        }
    }
}
