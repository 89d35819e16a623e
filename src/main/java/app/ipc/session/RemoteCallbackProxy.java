/*
 * Client-side CallbackInterface that hands the remote IBinder and descriptor to BaseServiceProxy.
 * It adds no methods.
 */
package app.ipc.session;

import android.os.IBinder;

public final class RemoteCallbackProxy extends BaseServiceProxy implements CallbackInterface {
    public RemoteCallbackProxy(IBinder remote, String interfaceDescriptor) {
        super(remote, interfaceDescriptor);
    }
}
