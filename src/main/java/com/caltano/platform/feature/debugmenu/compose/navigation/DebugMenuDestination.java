/*
 * Navigation destination for the debug menu, exposed as one shared instance named
 * "config/debugmenu" whose route is "config".
 */
package com.caltano.platform.feature.debugmenu.compose.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationDestination;

import org.jetbrains.annotations.NotNull;

public final class DebugMenuDestination implements NavigationDestination {

    public static final DebugMenuDestination INSTANCE = new DebugMenuDestination("config/debugmenu");
    public final String name;
    public final String route;

    public DebugMenuDestination(String name) {
        this.name = name;
        // The route ignores the constructor argument, so every instance reports "config".
        this.route = "config";
    }

    @NotNull
    @Override
    public String getName() {
        return this.name;
    }

    @NotNull
    @Override
    public String getRoute() {
        return this.route;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) { return true; }
        // Name and route are not compared, so any two DebugMenuDestination objects are equal;
        // hashCode returns a constant to match that.
        return (object instanceof DebugMenuDestination);
    }

    @Override
    public int hashCode() {
        return 1281627626;
    }

    @NotNull
    @Override
    public String toString() {
        return "DebugMenu";
    }
}
