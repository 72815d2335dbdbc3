/*
 * Invoked after a load, it reports true to the completion callback only while the ad's isAdLoaded
 * flag is still false. If the flag is already set, nothing is reported. It returns Unit either
 * way.
 */
package app.ads;

import app.callbacks.AdCompletedCallback;

import com.caltano.platform.privivan.DefaultPrivivanInterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialLoadedCallback implements Function0 {
    public final DefaultPrivivanInterstitialAd ad;
    public final AdCompletedCallback callback;

    public InterstitialLoadedCallback(DefaultPrivivanInterstitialAd ad, AdCompletedCallback callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        DefaultPrivivanInterstitialAd ad = this.ad;
        if (!ad.isAdLoaded) {
            callback.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
