/*
 * Kotlin no-argument callback that, on dismissal, reports false to the stored completion callback
 * and then cleans up the interstitial ad.
 */
package app.ads;

import app.callbacks.AdCompletedCallback;

import com.caltano.platform.privivan.DefaultPrivivanInterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialDismissCallback implements Function0 {
    public final AdCompletedCallback callback;
    public final DefaultPrivivanInterstitialAd ad;

    public InterstitialDismissCallback(DefaultPrivivanInterstitialAd ad, AdCompletedCallback callback) {
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public final Object invoke() {
        // Completion is reported first, so the callback still sees the ad before cleanup runs.
        callback.invoke(Boolean.FALSE);
        ad.cleanup();
        return Unit.INSTANCE;
    }
}
