// Bridge: minified name for com.google.android.gms.common.api.Api.ApiOptions.Optional, extends the real interface.
package com.google.android.gms.common.api;

public interface e_2 extends Api.ApiOptions.Optional {
}
