/*
 * A shared navigation-context singleton for account settings. It adds no logic of its own and
 * takes its name from the NavigationContext interface's default getName, reached through
 * NavigationContext$DefaultImpls.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class AccountSettingsNavigationContext implements NavigationContext {

    @NotNull
    public static final AccountSettingsNavigationContext INSTANCE = new AccountSettingsNavigationContext();

    @Override
    @NotNull
    public String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }
}
