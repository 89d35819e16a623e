/*
 * Client-side SessionService that hands the remote IBinder and descriptor to BaseServiceProxy.
 */
package app.ipc.session;

import android.os.IBinder;

public final class RemoteServiceProxy extends BaseServiceProxy implements SessionService {
    public RemoteServiceProxy(IBinder remote, String interfaceDescriptor) {
        super(remote, interfaceDescriptor);
    }
}
