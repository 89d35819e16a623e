/*
 * Receiving side of SingleEventCallback. Transaction code 2 reads one typed Bundle, calls
 * enforceEnd on data, and then delivers the Bundle to onStart.
 */
package app.ipc.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class SingleEventStub extends BaseBinder implements SingleEventCallback {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Every other code returns false without reading data.
        if (code != 2) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils.readTypedParcelable(data);
        ParcelUtils.enforceEnd(data);
        onStart(bundle);
        return true;
    }

    public SingleEventStub(String descriptor) {
        super(descriptor);
    }
}
