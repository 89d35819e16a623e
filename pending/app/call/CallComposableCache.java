/*
 * Creates three static t2.e_2 values once, each pairing its own integer with one
 * OverlayContentLambda instance, kinds 0 to 2.
 */
package app.call;

public abstract class CallComposableCache {
    public static final t2.e_2 first = new t2.e_2(false, 1615213766, OverlayContentLambda.FIRST);
    public static final t2.e_2 second = new t2.e_2(false, -1026207018, OverlayContentLambda.SECOND);
    public static final t2.e_2 third = new t2.e_2(false, -1385936065, OverlayContentLambda.THIRD);
}
