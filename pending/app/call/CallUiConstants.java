/*
 * Creates one static t2.e_2 value wrapping AnimatedVisibilityContent.INSTANCE with a fixed
 * integer.
 */
package app.call;

public abstract class CallUiConstants {
    public static final t2.e_2 content = new t2.e_2(false, 1497016651, AnimatedVisibilityContent.INSTANCE);
}
