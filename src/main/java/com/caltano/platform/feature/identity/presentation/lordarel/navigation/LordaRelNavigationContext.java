/*
 * Defines a stateless navigation context used through one shared INSTANCE; its name comes from the
 * NavigationContext default rather than any value set here.
 */
package com.caltano.platform.feature.identity.presentation.lordarel.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class LordaRelNavigationContext implements NavigationContext {
    public static final LordaRelNavigationContext INSTANCE = new LordaRelNavigationContext();

    @Override
    @NotNull
    public String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }
}
