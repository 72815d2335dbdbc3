/*
 * Supplies one shared NavigationContext, INSTANCE, whose getName defers to the interface's default
 * implementation, so the resulting name is decided there rather than in this class.
 */
package com.caltano.platform.flyers.presentation.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class FlyerFullscreenNavigationContext implements NavigationContext {
    @NotNull
    public static final FlyerFullscreenNavigationContext INSTANCE = new FlyerFullscreenNavigationContext();

    @Override
    @NotNull
    public final String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }
}
