/*
 * Draws an o4_2.j element whose click runs a cached GuardedAction built from onClick and
 * sheetVisible. The element is enabled only while busy is false, and its content comes from
 * AuthScreenLambda(4, active). It uses the same skip check as the other content callbacks: when
 * the low two flag bits equal 2 and c.A() is true, only c.R() runs.
 */
package app.profile.ui;

import ah.AuthScreenLambda;

import app.ui.compose.o4_2;

import l2.a1_2;
import l2.r_2;

import app.chat.ui.GuardedAction;

import zi.y_2;

public final class ToggleSheetAction implements oj.e_2 {
    public final boolean busy;
    public final oj.a_2 onClick;
    public final a1_2 sheetVisible;
    public final boolean active;

    public ToggleSheetAction(boolean busy, oj.a_2 onClick, a1_2 sheetVisible, boolean active) {
        this.busy = busy;
        this.onClick = onClick;
        this.sheetVisible = sheetVisible;
        this.active = active;
    }

    @Override
    public final Object invoke(Object view, Object viewComposer) {
        r_2 c = (r_2) view;
        if ((((Number) viewComposer).intValue() & 3) == 2 && c.A()) {
            c.R();
        } else {
            boolean z = !busy;
            // c.X with this fixed number and the c.p(false) below enclose the cached lookup, and
            // the two calls must stay paired.
            c.X(138321012);
            oj.a_2 menuAction = this.onClick;
            // The GuardedAction is rebuilt only when f(onClick) returns true or L() returns l2.m.a.
            // sheetVisible is not compared, so a new sheetVisible alone keeps the cached action.
            boolean changed = c.f(menuAction);
            Object result = c.L();
            if (changed || result == l2.m.a) {
                result = new GuardedAction(menuAction, this.sheetVisible, 2);
                c.i0(result);
            }
            oj.a_2 action = (oj.a_2) result;
            c.p(false);
            // The content lambda is wrapped by t2.j_2.c under its own fixed number and carries the
            // active flag into AuthScreenLambda kind 4.
            o4_2.j(action, null, z, null, null, null, t2.j_2.c(1139123180, new AuthScreenLambda(4, this.active), c), c, 805306368, 506);
        }
        return y_2.a;
    }
}
