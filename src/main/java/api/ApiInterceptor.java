/*
 * Sends an OkHttp interceptor chain to one of two RestClient handlers chosen by kind. Kind 0 calls
 * interceptAuth, any other value calls interceptError, and the handler's Response is returned as
 * is.
 */
package api;

import com.cyvofen.govchat.data.remote.api.RestClient;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class ApiInterceptor implements Interceptor {
    public final int kind;

    public ApiInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Interceptor.Chain realInterceptorChain) {
        switch (kind) {
            case 0:
                return RestClient.interceptAuth(realInterceptorChain);
            default:
                return RestClient.interceptError(realInterceptorChain);
        }
    }
}
