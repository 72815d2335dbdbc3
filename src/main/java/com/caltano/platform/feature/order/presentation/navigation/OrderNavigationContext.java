/*
 * Provides one shared navigation context for the order feature, whose name comes from the
 * interface's default implementation rather than from logic of its own.
 */
package com.caltano.platform.feature.order.presentation.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class OrderNavigationContext implements NavigationContext {
    public static final OrderNavigationContext instance = new OrderNavigationContext();

    @NotNull
    @Override
    public final String getName() {

        return NavigationContext$DefaultImpls.getName(this);
    }
}
