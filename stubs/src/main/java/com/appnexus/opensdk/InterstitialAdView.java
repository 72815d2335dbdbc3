// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// An interstitial ad view; it shows its placeholder where the app puts the view, until it is dismissed.
package com.appnexus.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class InterstitialAdView extends AdView {
    /** Read and set by the app's code by its obfuscated name. */
    public boolean d0;
    /** The creative's web view, by its obfuscated name; the placeholder has none. */
    public WebView b0;

    public InterstitialAdView(Context context) {
        super(context);
    }

    @Override
    public AdType getAdType() {
        return AdType.BANNER;
    }

    public void setDismissOnClick(boolean dismissOnClick) {
    }

    public void setCloseButtonDelay(int delayMillis) {
    }

    /** Shows the ad (its placeholder, where the app puts the view); a positive delay dismisses it after that many seconds. */
    public boolean showWithAutoDismissDelay(int delaySeconds) {
        if (delaySeconds > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (getAdListener() != null) {
                    getAdListener().onAdCollapsed(this);
                }
            }, delaySeconds * 1000L);
        }
        return true;
    }
}
