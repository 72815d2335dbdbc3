// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// An interstitial ad view; it shows its placeholder where the app puts the view.
package com.appnexus.opensdk;

import android.content.Context;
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

    public boolean showWithAutoDismissDelay(int delaySeconds) {
        return true;
    }
}
