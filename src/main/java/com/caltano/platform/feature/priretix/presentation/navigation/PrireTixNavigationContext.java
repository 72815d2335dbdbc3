/*
 * A shared navigation-context singleton for this feature area. Its name comes from the
 * NavigationContext interface's default getName, reached through NavigationContext$DefaultImpls.
 */
package com.caltano.platform.feature.priretix.presentation.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class PrireTixNavigationContext implements NavigationContext {

    @NotNull
    public static final PrireTixNavigationContext INSTANCE = new PrireTixNavigationContext();

    @Override
    @NotNull
    public String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }
}
