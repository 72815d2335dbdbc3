package com.caltano.platform.compose.priretix.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Equality depends only on the class, not on the route passed to the constructor. The shared
 * instance uses "prireTix/storeLocatorMap".
 */
public final class PrireTixDestination$StoreLocatorMap extends PrireTixDestination {
    public static final PrireTixDestination$StoreLocatorMap instance = new PrireTixDestination$StoreLocatorMap("prireTix/storeLocatorMap");

    public PrireTixDestination$StoreLocatorMap(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PrireTixDestination$StoreLocatorMap) {
            return true;
        }
        return false;
    }

    /**
     * A constant hash keeps hashCode consistent with equality that checks only the class.
     */
    @Override
    public final int hashCode() {
        return -1133318121;
    }

    @Override
    @NotNull
    public final String toString() {
        return "StoreLocatorMap";
    }
}
