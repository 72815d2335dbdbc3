// Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer.lvl), which no registry here serves.
// The AppsFlyer SDK calls it inside a catch-all, but Robolectric can't load the SDK's listener class
// without it. There is no Play licensing service here: every check fails, and the listener is told so.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No Play licensing service here"));
    }
}
