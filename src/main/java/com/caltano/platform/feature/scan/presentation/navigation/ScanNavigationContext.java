/*
 * Supplies one shared NavigationContext, INSTANCE, whose getName hands off to the interface's
 * default implementation, so the returned name is decided there and not in this class.
 */
package com.caltano.platform.feature.scan.presentation.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class ScanNavigationContext implements NavigationContext {
    @NotNull
    public static final ScanNavigationContext INSTANCE = new ScanNavigationContext();

    @Override
    @NotNull
    public final String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }
}
