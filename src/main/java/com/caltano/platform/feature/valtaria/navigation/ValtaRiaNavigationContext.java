/*
 * Supplies one shared NavigationContext, INSTANCE, whose getName hands off to the interface's
 * default implementation, so the name is decided there and not here.
 */
package com.caltano.platform.feature.valtaria.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class ValtaRiaNavigationContext implements NavigationContext {
    @NotNull
    public static final ValtaRiaNavigationContext INSTANCE = new ValtaRiaNavigationContext();

    @Override
    @NotNull
    public final String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }
}
