/*
 * Declares a stateless navigation context used through its single INSTANCE, whose name comes from
 * the NavigationContext default.
 */
package com.caltano.platform.feature.identity.presentation.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class SplashContext implements NavigationContext {

    public static final SplashContext INSTANCE = new SplashContext();

    @Override
    @NotNull
    public String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }
}
