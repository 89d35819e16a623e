/*
 * Draws one of three icons in the stored tint, chosen by kind. Kind 0 draws a visibility icon
 * described "Ouvrir", kind 1 the same icon described "Voir", and any other kind a filled download
 * icon. Each branch first checks the low two bits of the second argument: when they are 2 and
 * composer.A() is true, it calls composer.R() and skips drawing. The download icon is built once
 * and then kept in mc.a_2.h.
 */
package app.chat2;

import app.util.m1_2;
import app.ui.compose.f2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.ComposeHelpers;

public final class DownloadButtonLambda implements Function2 {
    public final int kind;
    public final long tint;

    /**
     * Tint comes first and kind second here, the reverse of the field order.
     */
    public DownloadButtonLambda(long l, int n) {
        this.kind = n;
        this.tint = l;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l2.r_2 composer2;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                composer2 = (l2.r_2)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && composer2.A()) {
                    composer2.R();
                } else {
                    f2.b(ComposeHelpers.visibilityIcon(), "Ouvrir", null, tint, composer2, 48, 4);
                }
                return unit;
            }
            case 1: {
                composer2 = (l2.r_2)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && composer2.A()) {
                    composer2.R();
                } else {
                    f2.b(ComposeHelpers.visibilityIcon(), "Voir", null, tint, composer2, 48, 4);
                }
                return unit;
            }
            // Any kind other than 0 or 1 leaves the switch and reaches the download branch below.
            default:
        }
        composer2 = (l2.r_2)object;
        int n = ((Number)object2).intValue();
        if ((n & 3) == 2 && composer2.A()) {
            composer2.R();
        } else {
            androidx.compose.ui.graphics.vector.ImageVector icon = mc.a_2.h;
            // Build the download icon once and cache it
            if (icon == null) {
                // The builder gets the name "Filled.Download" and 24 for both size and viewport.
                // The path below uses coordinates in that 24 by 24 space and is split into two
                // parts, each ended by f().
                m3.e_2 builder = new m3.e_2("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = m3.h0_2.a;
                g3.q0_2 fill = new g3.q0_2(g3.s_2.b);
                m1_2 pathBuilder = new m1_2(2);
                pathBuilder.p(5.0f, 20.0f);
                pathBuilder.m(14.0f);
                pathBuilder.v(-2.0f);
                pathBuilder.l(5.0f);
                pathBuilder.u(20.0f);
                pathBuilder.f();
                pathBuilder.p(19.0f, 9.0f);
                pathBuilder.m(-4.0f);
                pathBuilder.u(3.0f);
                pathBuilder.l(9.0f);
                pathBuilder.v(6.0f);
                pathBuilder.l(5.0f);
                pathBuilder.o(7.0f, 7.0f);
                pathBuilder.n(19.0f, 9.0f);
                pathBuilder.f();
                m3.e_2.a(builder, pathBuilder.a, fill);
                icon = builder.b();
                // This is a static field, so once it is set, later draws from any instance find it
                // non-null and skip the build.
                mc.a_2.h = icon;
            }
            int n2 = 48;
            // The content description is a fixed string and does not change with kind.
            f2.b(icon, "T\u00e9l\u00e9charger", null, tint, composer2, n2, 4);
        }
        return unit;
    }
}
