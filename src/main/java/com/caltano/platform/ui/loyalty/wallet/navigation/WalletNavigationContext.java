/*
 * Singleton navigation context for the loyalty wallet screens, whose name comes from the default
 * rule that NavigationContext supplies.
 */
package com.caltano.platform.ui.loyalty.wallet.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class WalletNavigationContext implements NavigationContext {
    public static final WalletNavigationContext INSTANCE = new WalletNavigationContext();

    @Override
    @NotNull
    public final String getName() {
        // Passing this instance lets the shared default derive the name from this class.
        return NavigationContext$DefaultImpls.getName(this);
    }
}
