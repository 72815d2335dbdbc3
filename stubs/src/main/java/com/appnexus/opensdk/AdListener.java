// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// The ad listener; the stand-in only ever reports a load.
package com.appnexus.opensdk;

public interface AdListener {
    default void onAdLoaded(AdView adView) {
    }
}
