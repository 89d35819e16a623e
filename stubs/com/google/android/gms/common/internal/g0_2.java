// Bridge: minified name for com.google.android.gms.common.internal.ApiExceptionUtil (and Objects.equal, merged under it), hands on to the real functions.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class g0_2 {
    private g0_2() {
    }

    /** ApiExceptionUtil.fromStatus(status). */
    public static ApiException m(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }

    /** Objects.equal(a, b). */
    public static boolean l(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
