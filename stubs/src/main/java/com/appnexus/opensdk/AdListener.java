// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// The ad listener; the stand-in reports a load (a lazy load first, where lazy loading is on) and an interstitial's dismissal.
package com.appnexus.opensdk;

public interface AdListener {
    default void onAdLoaded(AdView adView) {
    }

    default void onLazyAdLoaded(AdView adView) {
    }

    default void onAdRequestFailed(AdView adView, ResultCode resultCode) {
    }

    default void onAdImpression(AdView adView) {
    }

    default void onAdClicked(AdView adView, String clickUrl) {
    }

    /** An interstitial was dismissed. */
    default void onAdCollapsed(AdView adView) {
    }
}
