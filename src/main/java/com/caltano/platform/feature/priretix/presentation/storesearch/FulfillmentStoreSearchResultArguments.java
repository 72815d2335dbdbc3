/*
 * Immutable arguments holding a search-user-location flag and a nullable fulfillment method. They
 * provide value-style equals, hashCode and toString over those two fields, so two argument objects
 * can be compared or used as keys.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch;

import com.caltano.platform.framework.mvi.Arguments;
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod;

import org.jetbrains.annotations.NotNull;

public final class FulfillmentStoreSearchResultArguments implements Arguments {

    public final boolean searchUserLocation;
    public final FulfillmentMethod fulfillmentMethod;

    public FulfillmentStoreSearchResultArguments(final boolean searchUserLocation, final FulfillmentMethod fulfillmentMethod) {
        this.searchUserLocation = searchUserLocation;
        this.fulfillmentMethod = fulfillmentMethod;
    }

    @Override
    public int hashCode() {
        // The flag hash, 1231 or 1237, is multiplied by 31 before the method's hash is added, and
        // a null method counts as 0. For example, true with a null method gives 1231 * 31 + 0 =
        // 38161.
        final int i = (this.searchUserLocation ? 1231 : 1237) * 31;
        final FulfillmentMethod fulfillmentMethod = this.fulfillmentMethod;
        return i + (fulfillmentMethod == null ? 0 : fulfillmentMethod.hashCode());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FulfillmentStoreSearchResultArguments)) {
            return false;
        }
        final FulfillmentStoreSearchResultArguments fulfillmentStoreSearchResultArguments = (FulfillmentStoreSearchResultArguments)o;
        // fulfillmentMethod is compared with ==, so two arguments are equal only when both hold
        // the very same FulfillmentMethod object or both hold null.
        return this.searchUserLocation == fulfillmentStoreSearchResultArguments.searchUserLocation && this.fulfillmentMethod == fulfillmentStoreSearchResultArguments.fulfillmentMethod;
    }

    @NotNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Prints, for example, "FulfillmentStoreSearchResultArguments(searchUserLocation=true,
        // fulfillmentMethod=null)".
        sb.append("FulfillmentStoreSearchResultArguments(searchUserLocation=");
        sb.append(this.searchUserLocation);
        sb.append(", fulfillmentMethod=");
        sb.append(this.fulfillmentMethod);
        sb.append(")");
        return sb.toString();
    }
}
