/*
 * Declares a stateless navigation context kept as one shared INSTANCE; getName carries no value of
 * its own and defers to the NavigationContext default.
 */
package com.caltano.platform.feature.identity.presentation.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class DeleteAccountNavigationContext implements NavigationContext {
    public static final DeleteAccountNavigationContext INSTANCE = new DeleteAccountNavigationContext();

    @Override
    @NotNull
    public String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }
}
