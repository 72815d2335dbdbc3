// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// The SDK's start-up entry (under the app's own name for it): it keeps the context for Clog and reports init finished.
package com.appnexus.opensdk;

import android.content.Context;

import com.appnexus.opensdk.utils.Clog;

import java.lang.ref.WeakReference;

public final class PrivivanAd {
    private PrivivanAd() {
    }

    public interface InitListener {
        void onInitFinished(boolean success);
    }

    public static void init(int memberId, Context context, boolean preCacheContent, boolean preCacheMraidSupports, InitListener listener) {
        Clog.a = new WeakReference<>(context.getApplicationContext());
        if (listener != null) {
            listener.onInitFinished(true);
        }
    }
}
