/*
 * Defines one navigation destination that exposes the route "forceupdate" and a separate fixed
 * name through the NavigationDestination getters. Equality holds for any two instances of the
 * class, so a freshly built one is interchangeable with the shared instance.
 */
package com.caltano.platform.compose.forceupdate.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationDestination;

import org.jetbrains.annotations.NotNull;

public final class ForceUpdateDestination$ForceUpdate implements NavigationDestination {
    public static final ForceUpdateDestination$ForceUpdate instance = new ForceUpdateDestination$ForceUpdate();
    /**
     * Class-wide name, kept apart from the per-instance route and returned by getName.
     */
    @NotNull
    private static final String name = "forceupdate/forceupdate";
    public final String route;

    public ForceUpdateDestination$ForceUpdate() {
        route = "forceupdate";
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
        // Any instance of this class counts as equal, since no state differs between instances.
        if (other instanceof ForceUpdateDestination$ForceUpdate) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fixed hash so that all equal instances hash alike.
        return -1179746844;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ForceUpdate";
    }
}
