package com.caltano.platform.compose.priretix.navigation;

import org.jetbrains.annotations.NotNull;

/**
 * Equality depends only on the class, not on the route passed to the constructor. The shared
 * instance uses "prireTix/storeDetailsV2".
 */
public final class PrireTixDestination$StoreDetailsV2 extends PrireTixDestination {
    public static final PrireTixDestination$StoreDetailsV2 instance = new PrireTixDestination$StoreDetailsV2("fulfillmentSelector/storeDetailsV2");

    public PrireTixDestination$StoreDetailsV2(String route) {
        super(route);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PrireTixDestination$StoreDetailsV2) {
            return true;
        }
        return false;
    }

    /**
     * A constant hash keeps hashCode consistent with equality that checks only the class.
     */
    @Override
    public final int hashCode() {
        return 988502797;
    }

    @Override
    @NotNull
    public final String toString() {
        return "StoreDetailsV2";
    }
}
