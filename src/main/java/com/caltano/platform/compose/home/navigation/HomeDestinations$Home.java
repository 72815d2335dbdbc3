/*
 * Describes the home navigation destination, with the route "home" and the fixed name "home/home".
 * Callers normally use the shared instance. Because equality depends only on the class, any
 * instance can stand in for it in a map or set.
 */
package com.caltano.platform.compose.home.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationDestination;

import org.jetbrains.annotations.NotNull;

public final class HomeDestinations$Home implements NavigationDestination {
    public static final HomeDestinations$Home instance = new HomeDestinations$Home();
    /**
     * Static name shared by all instances; unlike the route, it is not set in the constructor.
     */
    @NotNull
    private static final String name = "home/home";
    public final String route;

    public HomeDestinations$Home() {
        route = "home";
    }

    @Override
    @NotNull
    public final String getName() {
        return name;
    }

    @Override
    @NotNull
    public final String getRoute() {
        return route;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal to any object of this class, whatever its identity.
        if (other instanceof HomeDestinations$Home) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with the class-only equality above.
        return 367540738;
    }

    @Override
    @NotNull
    public final String toString() {
        return "Home";
    }
}
