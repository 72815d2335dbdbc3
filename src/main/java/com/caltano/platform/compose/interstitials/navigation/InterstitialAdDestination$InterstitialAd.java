/*
 * Represents the interstitial-ad navigation destination: getRoute returns "interstitialAd" and
 * getName returns the longer static name. A public shared instance exists, but equals, hashCode
 * and toString ignore instance identity, so every instance behaves as the same destination.
 */
package com.caltano.platform.compose.interstitials.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationDestination;

import org.jetbrains.annotations.NotNull;

public final class InterstitialAdDestination$InterstitialAd implements NavigationDestination {
    public static final InterstitialAdDestination$InterstitialAd instance = new InterstitialAdDestination$InterstitialAd();
    /**
     * The second path segment is capitalized, unlike the route, so name and route are not
     * interchangeable strings.
     */
    @NotNull
    private static final String name = "interstitialAd/InterstitialAd";
    public final String route;

    public InterstitialAdDestination$InterstitialAd() {
        route = "interstitialAd";
    }

    @Override
    @NotNull
    public final String getName() {
        return name;
    }

    @Override
    @NotNull
    public final String getRoute() {
        return route;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Class membership alone decides equality.
        if (other instanceof InterstitialAdDestination$InterstitialAd) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same value for every instance, matching equals.
        return 561621141;
    }

    @Override
    @NotNull
    public final String toString() {
        return "InterstitialAd";
    }
}
