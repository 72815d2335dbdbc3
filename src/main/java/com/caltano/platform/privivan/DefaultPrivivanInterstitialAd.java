/*
 * Pairs an interstitial ad view with loaded and shown flags, both starting false, on top of a
 * request timer.
 */
package com.caltano.platform.privivan;

import com.appnexus.opensdk.InterstitialAdView;

public final class DefaultPrivivanInterstitialAd extends PrivivanRequestTimer {
    public boolean isAdShown = false;
    public boolean isAdLoaded = false;

    public InterstitialAdView interstitialAdView;
}
