/*
 * Marker binder interface with no methods, implemented by CallbackBase and RemoteCallbackProxy.
 */
package app.ipc.session;

import android.os.IInterface;

public interface CallbackInterface extends IInterface {
}
