/*
 * Singleton navigation context for the shopping list screens, whose getName defers to the default
 * implementation in NavigationContext, so the name follows that shared rule.
 */
package com.caltano.platform.ui.shoppinglist.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationContext;
import com.caltano.platform.framework.ui.navigation.NavigationContext$DefaultImpls;

import org.jetbrains.annotations.NotNull;

public final class ShoppingListNavigationContext implements NavigationContext {
    public static final ShoppingListNavigationContext INSTANCE = new ShoppingListNavigationContext();

    @Override
    @NotNull
    public final String getName() {
        return NavigationContext$DefaultImpls.getName(this);
    }
}
