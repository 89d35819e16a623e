/*
 * Receiving side of ReconnectEventCallback. Transaction code 2 reads one typed Bundle from data,
 * calls enforceEnd on the parcel, and then passes the Bundle to onStart.
 */
package app.ipc.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ReconnectEventStub extends BaseBinder implements ReconnectEventCallback {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // For any other code, data is left unread and false is returned. reply and flags are never
        // touched.
        if (code != 2) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils.readTypedParcelable(data);
        ParcelUtils.enforceEnd(data);
        onStart(bundle);
        return true;
    }

    public ReconnectEventStub(String descriptor) {
        super(descriptor);
    }
}
