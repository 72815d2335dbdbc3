/*
 * Base for destinations that all share the fixed route "valtaria" and differ only in the name each
 * subclass passes up through the constructor.
 */
package com.caltano.platform.feature.valtaria.compose.navigation;

import com.caltano.platform.framework.ui.navigation.NavigationDestination;

import org.jetbrains.annotations.NotNull;

public abstract class ValtaRiaDestinations implements NavigationDestination {
    public final String name;

    /**
     * Never varies between instances or subclasses.
     */
    public final String route = "valtaria";

    public ValtaRiaDestinations(String name) {
        this.name = name;
    }

    @NotNull
    @Override
    public final String getName() {
        return name;
    }

    @NotNull
    @Override
    public final String getRoute() {
        return route;
    }

}
