// Bridge: invented name for Play services' parcel helpers (com.google.android.gms.internal.common.zzc), hands on to the real functions.
package app.ipc.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** zzc.zza(parcel, creator): a typed parcelable or null. Every caller reads a Bundle (its creator is Bundle.CREATOR). */
    public static Parcelable readTypedParcelable(Parcel data) {
        return com.google.android.gms.internal.common.zzc.zza(data, Bundle.CREATOR);
    }

    /** zzc.zzb(parcel): throws when the parcel holds unread data. */
    public static void enforceEnd(Parcel data) {
        com.google.android.gms.internal.common.zzc.zzb(data);
    }
}
