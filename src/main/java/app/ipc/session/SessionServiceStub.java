/*
 * Receiving side of SessionCallback. Transaction codes 2, 3, 4 and 5 go to onResume, onStop,
 * onPause and onStart in that order. Each arm reads one typed Bundle from data and calls
 * enforceEnd before invoking its callback, so a handler never runs before that check.
 */
package app.ipc.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class SessionServiceStub extends BaseBinder implements SessionCallback {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // The codes are tested in sequence. Reordering the arms is harmless as long as each code
        // keeps its own callback, because callers pick the event by number.
        if (code == 2) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelUtils.readTypedParcelable(data);
            ParcelUtils.enforceEnd(data);
            onResume(bundle);
            return true;
        }
        if (code == 3) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelUtils.readTypedParcelable(data);
            ParcelUtils.enforceEnd(data);
            onStop(bundle);
            return true;
        }
        if (code == 4) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelUtils.readTypedParcelable(data);
            ParcelUtils.enforceEnd(data);
            onPause(bundle);
            return true;
        }
        // Codes other than 2 to 5 return false with data unread. Code 5 falls through to the
        // onStart arm below.
        if (code != 5) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils.readTypedParcelable(data);
        ParcelUtils.enforceEnd(data);
        onStart(bundle);
        return true;
    }

    public SessionServiceStub(String descriptor) {
        super(descriptor);
    }
}
