// Bridge: minified name for com.google.android.gms.common.internal.ApiExceptionUtil, hands on to the real function.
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
}
