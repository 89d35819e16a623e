/*
 * Replays a two-label button call: the stored title, subtitle, background and foreground colors
 * and click action go to AppHelpers.TwoLabelButton along with the composer.
 */
package app.chat2;

import app.executor.AppHelpers;

public final class LabeledButtonContent implements oj.e_2 {
    public final String title;
    public final String subtitle;
    public final long background;
    public final long foreground;
    public final oj.a_2 onClick;

    public LabeledButtonContent(String title, String subtitle, long background, long foreground, oj.a_2 onClick, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.background = background;
        this.foreground = foreground;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        l2.r_2 composer1 = (l2.r_2) composer;
        ((Number) obj2).getClass();
        // The flags passed on are always l2.s_2.z(3511), whatever the incoming argument, which is
        // only null-checked through getClass.
        int flags = l2.s_2.z(3511);
        // Delegate to AppHelpers.TwoLabelButton
        AppHelpers.TwoLabelButton(
                title,
                subtitle,
                background,
                foreground,
                onClick,
                composer1,
                flags
        );
        return zi.y_2.a;
    }
}
