/*
 * Composable lambda that renders the route graph. On each composition it either takes the skip
 * branch or reuses a remembered NavRoutesBuilder, built from the view models, context, scope,
 * store and navHost. It then passes that builder, the store and a modifier to w4.b_2.b. The
 * builder is rebuilt only when an input is reported changed or the remembered slot holds the
 * l2.m.a marker.
 */
package app.navigation;

import android.content.Context;
import app.auth2.AuthViewModel;
import app.call2.CallViewModel;
import groupcall.GroupCallViewModel;
import h1.d0_2;
import h1.q1_2;
import kotlinx.coroutines.CoroutineScope;
import l2.a1_2;
import l2.r_2;
import l2.v2_2;
import oj.c_2;
import oj.Function2;
import v8.x_2;
import app.data.AuthRepository;
import kotlin.Unit;

public final class GateContent implements Function2 {
    public final v2_2 navHost;
    public final AuthViewModel viewModel;
    public final Context context;
    public final AuthRepository host;
    public final CallViewModel session;
    public final GroupCallViewModel navigator;
    public final CoroutineScope scope;
    public final x_2 store;

    public GateContent(x_2 store, AuthRepository host, AuthViewModel viewModel, Context context, CallViewModel session, GroupCallViewModel navigator, CoroutineScope scope, a1_2 navHost) {
        this.store = store;
        this.host = host;
        this.viewModel = viewModel;
        this.context = context;
        this.session = session;
        this.navigator = navigator;
        this.scope = scope;
        this.navHost = navHost;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        r_2 composer = (r_2) o;
        // For example, a flags value of 6 gives 6 & 3 = 2, which can take the skip branch, while 1
        // gives 1 & 3 = 1, which always renders.
        Number number = (Number) o2;
        // skip when the inputs are unchanged and the composer allows skipping
        if ((number.intValue() & 3) == 2 && composer.A()) {
            composer.R();
        } else {
            d0_2 modifier = q1_2.c;
            composer.X(-1477970639);
            // All eight captured inputs feed one flag, with navHost checked through f and the rest
            // through h; one change is enough to force a new builder.
            boolean changedInstance = composer.h(host) | composer.h(store) | composer.h(viewModel) | composer.h(context) | composer.h(session) | composer.h(navigator) | composer.h(scope) | composer.f(navHost);
            Object rememberedValue = composer.L();
            // Otherwise the earlier builder is reused, so the routes are not rebuilt on every
            // recomposition.
            if (changedInstance || rememberedValue == l2.m.a) {
                NavRoutesBuilder nav = new NavRoutesBuilder(viewModel, context, store, host, session, navigator, scope, navHost);
                composer.i0(nav);
                rememberedValue = nav;
            }
            composer.p(false);
            // The remembered slot gives back Object, so it is cast to NavRoutesBuilder before
            // being handed over with the store and the modifier.
            w4.b_2.b(store, modifier, null, null, null, null, null, (NavRoutesBuilder) rememberedValue, composer, 432);
        }
        return Unit.INSTANCE;
    }
}
