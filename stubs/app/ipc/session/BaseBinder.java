// Bridge: invented name for Play services' Binder base (com.google.android.gms.internal.common.zzb): its transaction hook is dispatchTransaction.
package app.ipc.session;

import android.os.Parcel;

public abstract class BaseBinder extends com.google.android.gms.internal.common.zzb {
    protected BaseBinder(String descriptor) {
        super(descriptor);
    }

    /** The transaction the real base hands on (zza): true when the code was handled. */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        return dispatchTransaction(code, data, reply, flags);
    }
}
