// Stand-in for Embrace's OkHttp interceptor (io.embrace:embrace-android-okhttp3): passes every call
// through and records nothing.
package io.embrace.android.embracesdk.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class EmbraceOkHttp3NetworkInterceptor implements Interceptor {
    /** The wall clock, in milliseconds. */
    public static long a() {
        return System.currentTimeMillis();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
