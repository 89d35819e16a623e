/*
 * Turns an int kind fixed at construction into a choice of native getter, so one class serves
 * reads from prekey bundle, prekey, session and signed prekey handles. apply runs the chosen
 * getter on the handle and returns its boxed result, while accept archives the session state
 * whatever the kind.
 */
package app.melleria.records;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.Native;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;

import s.a_2;
import z0.w_2;

public final class NativeGetter implements FilterExceptions.ThrowingLongFunction, FilterExceptions.ThrowingLongConsumer, a_2, w_2 {
    public final int kind;

    public NativeGetter(int kind){
        this.kind = kind;
    }

    @Override
    public float a(float f){
        return f;
    }

    @Override
    public Object apply_2(Object obj){
        return null;
    }

    @Override
    public Object apply(long handle){
        // Codes 0 to 8 read from a prekey bundle handle, 9 and 10 from a prekey record, 11, 12, 14
        // and 15 from a session record, and 16 to 20 from a signed prekey record, so the handle
        // passed in has to match the kind.
        switch (kind){
            case 0:
                return Native.PreKeyBundle_GetDeviceId(handle);
            case 1:
                return Native.PreKeyBundle_GetIdentityKey(handle);
            case 2:
                return Native.PreKeyBundle_GetRegistrationId(handle);
            case 3:
                return Native.PreKeyBundle_GetKyberPreKeyPublic(handle);
            case 4:
                return Native.PreKeyBundle_GetPreKeyId(handle);
            case 5:
                return Native.PreKeyBundle_GetKyberPreKeySignature(handle);
            case 6:
                return Native.PreKeyBundle_GetKyberPreKeyId(handle);
            case 7:
                return Native.PreKeyBundle_GetSignedPreKeyPublic(handle);
            case 8:
                return Native.PreKeyBundle_GetPreKeyPublic(handle);
            case 9:
               return Native.PreKeyRecord_GetSerialized(handle);
            case 10:
               return Native.PreKeyRecord_GetId(handle);
            case 11:
               return Native.SessionRecord_GetRemoteRegistrationId(handle);
            case 12:
               return Native.SessionRecord_Serialize(handle);
            case 14:
               return Native.SessionRecord_GetSessionVersion(handle);
            case 15:
               return Native.SessionRecord_GetLocalRegistrationId(handle);
            case 16:
               return Native.SignedPreKeyRecord_GetSerialized(handle);
            case 17:
               return Native.SignedPreKeyRecord_GetId(handle);
            case 18:
               // Code 18 goes through SignedPreKeyRecord.G instead of calling Native directly.
               return SignedPreKeyRecord.G(handle);
            case 19:
               return Native.SignedPreKeyRecord_GetTimestamp(handle);
            case 20:
                return Native.SignedPreKeyRecord_GetSignature(handle);
            // Any code without its own case, such as 13 or 21, runs SgxClientState_InitialRequest
            // on the handle.
            default:
                return Native.SgxClientState_InitialRequest(handle);
        }
    }

    @Override
    public void accept(long handle){
        Native.SessionRecord_ArchiveCurrentState(handle);
    }
}
