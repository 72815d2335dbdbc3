package com.caltano.platform.compose.cart.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationDestination;

import org.jetbrains.annotations.NotNull;

/**
 * Cart navigation destination. All instances compare equal, so the shared instance can stand for
 * any of them.
 */
public final class CartDestination$Cart implements NavigationDestination {
    public final String route;
    public static final CartDestination$Cart instance = new CartDestination$Cart();

    public CartDestination$Cart() {
        String str = "cart";
        this.route = str;
    }

    @Override // com.caltano.platform.framework.ui.navigation.NavigationDestination
    @NotNull
    public final String getName() {
        // The name is "cart/cart" while the route is "cart", so the two cannot be used in place of
        // each other.
        return "cart/cart";
    }

    @Override // com.caltano.platform.framework.ui.navigation.NavigationDestination
    @NotNull
    public final String getRoute() {
        return this.route;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartDestination$Cart)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is required because every instance is equal.
        return -817342072;
    }

    @Override
    @NotNull
    public final String toString() {
        return "Cart";
    }
}
