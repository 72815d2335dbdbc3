/*
 * Declares a stateless navigation context used through one shared INSTANCE; getName returns
 * whatever the NavigationContext default produces for this object, as nothing here overrides the
 * name.
 */
package com.caltano.platform.feature.identity.presentation.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class AccountOnboardingNavigationContext implements NavigationContext {
    public static final AccountOnboardingNavigationContext INSTANCE
        = new AccountOnboardingNavigationContext();

    @Override
    @NotNull
    public String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }
}
