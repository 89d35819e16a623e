// Bridge: invented name for Play services' proxy base (com.google.android.gms.internal.common.zza): a remote binder under an interface descriptor.
package app.ipc.session;

import android.os.IBinder;

public abstract class BaseServiceProxy extends com.google.android.gms.internal.common.zza {
    protected BaseServiceProxy(IBinder remote, String interfaceDescriptor) {
        super(remote, interfaceDescriptor);
    }
}
