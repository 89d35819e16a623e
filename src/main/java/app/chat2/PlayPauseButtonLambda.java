/*
 * Draws one box holding either a 24-size progress indicator or a 28-size play or pause icon, all
 * in the stored tint. isLoading comes first: while it is true, isPlaying is never read. The pause
 * and play icons are each built on first use and kept in static fields of ComposeScreens and
 * IconCache, so later draws reuse them. When the low two bits of the second argument are 2 and
 * composer.A() is true, the lambda calls composer.R() instead of drawing.
 */
package app.chat2;

import app.util.m1_2;
import h1.q1_2;
import app.ui.compose.f2;
import app.ui.compose.k4_2;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l2.o1_2;
import app.ui.screen.ComposeScreens;
import work.IconCache;

public final class PlayPauseButtonLambda implements Function2 {
    public final boolean isLoading;
    public final long tint;
    public final boolean isPlaying;

    /**
     * Parameters arrive as tint, isLoading, isPlaying, which differs from the field order.
     */
    public PlayPauseButtonLambda(long l, boolean bl, boolean bl2) {
        this.isLoading = bl;
        this.tint = l;
        this.isPlaying = bl2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l2.r_2 composer = (l2.r_2)object;
        if ((((Number)object2).intValue() & 3) == 2 && composer.A()) {
            composer.R();
        } else {
            // The box uses alignment z2.c_2.e and is opened with the same b0, S check and z3.f_2
            // setter sequence as the layouts in CallMessageTextLambda.
            x3.p0_2 boxPolicy = h1.p_2.d(z2.c_2.e, false);
            int n2 = Long.hashCode(composer.T);
            o1_2 localMap = composer.l();
            z2.o_2 companion = z2.o_2.a;
            z2.r_2 modifier = z2.a_2.c(composer, companion);
            z3.g_2.T.getClass();
            z3.z_2 nodeFactory = z3.f_2.b;
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            l2.s_2.w(boxPolicy, composer, z3.f_2.e);
            l2.s_2.w(localMap, composer, z3.f_2.d);
            l2.s_2.o(composer, n2, z3.f_2.f);
            l2.s_2.s(composer, z3.f_2.g);
            l2.s_2.w(modifier, composer, z3.f_2.c);
            boolean loading = this.isLoading;
            long l = this.tint;
            if (loading) {
                // Each branch is wrapped in X with its own key and a closing p(false). The p(true)
                // after both branches closes the box.
                composer.X(-561954756);
                // The indicator gets a size-24 modifier and the tint, plus the fixed values 2, 0L
                // and 0.
                k4_2.b(q1_2.h(companion, 24), l, 2, 0L, 0, composer, 390, 24);
                composer.p(false);
            } else {
                composer.X(-561712925);
                boolean playing = this.isPlaying;
                androidx.compose.ui.graphics.vector.ImageVector icon;
                if (playing) {
                    icon = ComposeScreens.cachedIconG;
                    // Build the pause icon once and cache it
                    if (icon == null) {
                        // The pause path is drawn in a 24 by 24 viewport as two parts, each ended
                        // by f().
                        m3.e_2 builder = new m3.e_2("Filled.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = m3.h0_2.a;
                        g3.q0_2 fill = new g3.q0_2(g3.s_2.b);
                        m1_2 pathBuilder = new m1_2(2);
                        pathBuilder.p(6.0f, 19.0f);
                        pathBuilder.m(4.0f);
                        pathBuilder.n(10.0f, 5.0f);
                        pathBuilder.n(6.0f, 5.0f);
                        pathBuilder.v(14.0f);
                        pathBuilder.f();
                        pathBuilder.p(14.0f, 5.0f);
                        pathBuilder.v(14.0f);
                        pathBuilder.m(4.0f);
                        pathBuilder.n(18.0f, 5.0f);
                        pathBuilder.m(-4.0f);
                        pathBuilder.f();
                        m3.e_2.a(builder, pathBuilder.a, fill);
                        icon = builder.b();
                        ComposeScreens.cachedIconG = icon;
                    }
                } else {
                    icon = IconCache.cachedPlayArrowIcon;
                    // Build the play icon once and cache it
                    if (icon == null) {
                        // Unlike the pause icon, the play icon is built from a list of m3 node
                        // objects passed straight to m3.e_2.a.
                        m3.e_2 builder = new m3.e_2("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = m3.h0_2.a;
                        g3.q0_2 fill = new g3.q0_2(g3.s_2.b);
                        ArrayList list = new ArrayList<>(32);
                        list.add(new m3.n_2(8.0f, 5.0f));
                        list.add(new m3.z_2(14.0f));
                        list.add(new m3.u_2(11.0f, -7.0f));
                        list.add(m3.j_2.c);
                        m3.e_2.a(builder, list, fill);
                        icon = IconCache.cachedPlayArrowIcon = builder.b();
                    }
                }
                // The description follows the icon: "Pause" when playing, "Lecture" otherwise.
                String description = playing ? "Pause" : "Lecture";
                f2.b(icon, description, q1_2.h(companion, 28), l, composer, 384, 0);
                composer.p(false);
            }
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
