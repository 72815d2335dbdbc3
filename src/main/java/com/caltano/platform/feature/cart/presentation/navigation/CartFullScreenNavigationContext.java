/*
 * A stateless singleton navigation context for the full-screen cart; its name comes from the
 * interface's shared default implementation rather than from code here.
 */
package com.caltano.platform.feature.cart.presentation.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class CartFullScreenNavigationContext implements NavigationContext {

    public static final CartFullScreenNavigationContext instance = new CartFullScreenNavigationContext();

    @Override
    @NotNull
    public String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }

}
