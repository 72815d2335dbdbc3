/*
 * Defines one shared destination, demo, named "valtaria/demo"; its route and getName come from
 * ValtaRiaDestinations, while toString gives a separate short label.
 */
package com.caltano.platform.feature.valtaria.compose.navigation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValtaRiaDemoDestination extends ValtaRiaDestinations {
    @NotNull
    public static final ValtaRiaDemoDestination demo = new ValtaRiaDemoDestination("valtaria/demo");

    public ValtaRiaDemoDestination(String name) {
        super(name);
    }

    /**
     * Equality is by class alone, so any two instances are equal whatever name they carry, which
     * keeps it consistent with the constant hashCode.
     */
    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ValtaRiaDemoDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1208415098;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ValtaRiaDemo";
    }
}
