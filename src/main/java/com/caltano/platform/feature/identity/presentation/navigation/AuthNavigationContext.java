/*
 * Declares a stateless navigation context reached through its shared INSTANCE, whose name is
 * delegated entirely to the default in NavigationContext$DefaultImpls.
 */
package com.caltano.platform.feature.identity.presentation.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class AuthNavigationContext implements NavigationContext {
    public static final AuthNavigationContext INSTANCE = new AuthNavigationContext();

    @Override
    @NotNull
    public String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }
}
