/*
 * Kotlin one-argument callback that receives an ad view, stores it on the interstitial when it is
 * an InterstitialAdView (null otherwise), shows it and then cleans the ad up. A positive
 * delaySeconds becomes the auto-dismiss delay, and zero or negative values show it with -1
 * instead.
 */
package app.ads;

import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.InterstitialAdView;
import com.caltano.platform.privivan.DefaultPrivivanInterstitialAd;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialShowCallback implements Function1 {
    public final DefaultPrivivanInterstitialAd ad;
    public final int delaySeconds;

    public InterstitialShowCallback(DefaultPrivivanInterstitialAd ad, int delaySeconds) {
        this.ad = ad;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public final Object invoke(Object value) {
        AdView adView = (AdView) value;
        DefaultPrivivanInterstitialAd ad = this.ad;
        // An ad already marked shown, for example by InterstitialFailureCallback, is neither
        // stored, shown nor cleaned up here.
        if (ad.isAdShown) {
            return Unit.INSTANCE;
        }
        ad.interstitialAdView = adView instanceof InterstitialAdView ? (InterstitialAdView) adView : null;
        InterstitialAdView interstitialAdView = ad.interstitialAdView;
        // i selects the show mode: 0 for a timed auto-dismiss, 1 for the -1 delay. For example,
        // delaySeconds 5 gives i 0 and showWithAutoDismissDelay(5), while 0 gives i 1 and
        // showWithAutoDismissDelay(-1).
        int i = 1;
        boolean shouldAutoDismiss = delaySeconds > 0;
        if (shouldAutoDismiss) {
            i = 0;
        } else if (shouldAutoDismiss) {
            throw new NoWhenBranchMatchedException();
        }
        if (i == 0) {
            if (interstitialAdView != null) {
                interstitialAdView.showWithAutoDismissDelay(delaySeconds);
            }
        } else if (i == 1 && interstitialAdView != null) {
            interstitialAdView.showWithAutoDismissDelay(-1);
        }
        // Cleanup runs even when the value was not an InterstitialAdView and nothing was shown.
        ad.cleanup();
        return Unit.INSTANCE;
    }
}
