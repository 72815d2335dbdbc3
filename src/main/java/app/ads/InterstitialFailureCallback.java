/*
 * On failure, marks the interstitial as shown, cleans it up and only then reports false to the
 * completion callback, returning Kotlin's Unit.
 */
package app.ads;

import app.callbacks.AdCompletedCallback;

import com.caltano.platform.privivan.DefaultPrivivanInterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialFailureCallback implements Function0 {
    public final DefaultPrivivanInterstitialAd ad;
    public final AdCompletedCallback callback;

    public InterstitialFailureCallback(DefaultPrivivanInterstitialAd ad, AdCompletedCallback callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        DefaultPrivivanInterstitialAd ad = this.ad;
        // Setting isAdShown makes a later InterstitialShowCallback on the same ad return early
        // instead of showing it.
        ad.isAdShown = true;
        ad.cleanup();
        callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
