/*
 * Names the interstitial ad navigation context, which is used through one shared INSTANCE.
 */
package com.caltano.platform.presentation.ads.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class InterstitialAdNavigationContext implements NavigationContext {
    public static final InterstitialAdNavigationContext INSTANCE = new InterstitialAdNavigationContext();

    @Override
    @NotNull
    public final String getName() {
        // The name comes from the runtime class, so it is "InterstitialAdNavigationContext".
        // Renaming the class changes the name.
        return NavigationContext$DefaultImpls.getName(this);
    }
}
