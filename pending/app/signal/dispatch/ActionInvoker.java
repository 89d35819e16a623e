/*
 * Adapts two composable screens to a two-argument invoke, and the constructor overload decides
 * which one runs: the view-model-first overload renders CallScreen, the navigator-first overload
 * renders NavigationEffects. Both pass the composer cast to r_2 with flags from s_2.z(1), and both
 * return y_2.a.
 */
package app.signal.dispatch;

import l2.r_2;

import l2.s_2;

import app.call2.CallViewModel;

import oj.e_2;

import v4.CallScreenKt;

import v8.AppNavigator;

import app.compose.util.ComposeUtils;

import zi.y_2;

public final class ActionInvoker implements e_2 {

    public final int kind;
    public final v8.AppNavigator navigator;
    public final app.call2.CallViewModel viewModel;

    public ActionInvoker(app.call2.CallViewModel controller, v8.AppNavigator session, int id){
        this.kind = 0;
        this.viewModel = controller;
        this.navigator = session;
    }

    public ActionInvoker(v8.AppNavigator session, app.call2.CallViewModel callback, int id){
        this.kind = 1;
        this.navigator = session;
        this.viewModel = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed){
        switch (kind){
            case 0:
                int flags = s_2.z(1);
                r_2 currentComposer = (r_2)composer;
                v8.AppNavigator session = this.navigator;
                // CallScreen takes the view model before the navigator, the same order
                // NavigationEffects uses.
                CallScreenKt.CallScreen(flags, currentComposer, this.viewModel, session);
                return y_2.a;
            default:
                ComposeUtils.NavigationEffects(s_2.z(1), (r_2)composer, this.viewModel, this.navigator);
                return y_2.a;
        }
    }
}
