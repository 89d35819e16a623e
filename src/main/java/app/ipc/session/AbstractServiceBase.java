/*
 * Abstract SessionService built on BaseBinder, passing a null descriptor up.
 */
package app.ipc.session;

public abstract class AbstractServiceBase extends BaseBinder implements SessionService {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractServiceBase() {
        super(null);
    }
}
