/*
 * A stateless singleton navigation context for the cart. getName defers to the interface's shared
 * default implementation, passing this single instance.
 */
package com.caltano.platform.feature.cart.presentation.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class CartNavigationContext implements NavigationContext {

    public static final CartNavigationContext instance = new CartNavigationContext();

    @Override
    @NotNull
    public String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }

}
