/*
 * Abstract CallbackInterface built on BaseBinder, passing a null descriptor up.
 */
package app.ipc.session;

public abstract class CallbackBase extends BaseBinder implements CallbackInterface {
    public static final int DEFAULT_FLAGS = 0;

    protected CallbackBase() {
        super(null);
    }
}
