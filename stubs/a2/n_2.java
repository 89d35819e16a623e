// Bridge: minified name for an R8-merged facade; f(x, y) starts a real compose vector PathBuilder (app.util.m1_2) with moveTo(x, y).
package a2;

import app.util.m1_2;

public final class n_2 {
    private n_2() {
    }

    /** PathBuilder().moveTo(x, y), as the icon builders begin each path. */
    public static m1_2 f(float x, float y) {
        m1_2 path = new m1_2(2);
        path.p(x, y);
        return path;
    }
}
