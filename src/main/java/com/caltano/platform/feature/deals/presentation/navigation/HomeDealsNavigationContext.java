/*
 * Provides one shared navigation context instance whose name comes from the NavigationContext
 * interface's default implementation, not from a value it stores.
 */
package com.caltano.platform.feature.deals.presentation.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class HomeDealsNavigationContext implements NavigationContext {

    public static final HomeDealsNavigationContext INSTANCE = new HomeDealsNavigationContext();

    @NotNull
    @Override
    public String getName() {
        // Delegates to the interface default, passing this instance as the receiver.
        return NavigationContext$DefaultImpls.getName(this);
    }
}
