/*
 * Immutable screen arguments made of two flags, search user location and show flyers button, plus
 * a nullable fulfillment method. Equality, hashing and the text form cover all three fields, so
 * two arguments match only when every field matches.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch;

import com.caltano.platform.framework.mvi.Arguments;
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod;

import org.jetbrains.annotations.NotNull;

public final class FulfillmentStoreSearchScreenArguments implements Arguments {

    public final boolean searchUserLocation;
    public final FulfillmentMethod fulfillmentMethod;
    public final boolean showFlyersButton;

    /**
     * The constructor takes the method first and the two flags after it, which differs from the
     * field order and the toString order. Positional callers must follow the constructor order.
     */
    public FulfillmentStoreSearchScreenArguments(final FulfillmentMethod fulfillmentMethod, final boolean searchUserLocation, final boolean showFlyersButton) {
        this.searchUserLocation = searchUserLocation;
        this.fulfillmentMethod = fulfillmentMethod;
        this.showFlyersButton = showFlyersButton;
    }

    @Override
    public int hashCode() {
        final int i = (this.searchUserLocation ? 1231 : 1237) * 31;
        final FulfillmentMethod fulfillmentMethod = this.fulfillmentMethod;
        // Combines the fields in the order flag, method, flag, multiplying by 31 between each one.
        // For example, false, null and true give (1237 * 31 + 0) * 31 + 1231 = 1189988.
        return (i + (fulfillmentMethod == null ? 0 : fulfillmentMethod.hashCode())) * 31 + (this.showFlyersButton ? 1231 : 1237);
    }

    @NotNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("FulfillmentStoreSearchScreenArguments(searchUserLocation=");
        sb.append(this.searchUserLocation);
        sb.append(", fulfillmentMethod=");
        sb.append(this.fulfillmentMethod);
        sb.append(", showFlyersButton=");
        sb.append(this.showFlyersButton);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FulfillmentStoreSearchScreenArguments)) {
            return false;
        }
        final FulfillmentStoreSearchScreenArguments fulfillmentStoreSearchScreenArguments = (FulfillmentStoreSearchScreenArguments)o;
        // Both flags are compared by value, but fulfillmentMethod is compared with ==. Equality
        // therefore needs the very same FulfillmentMethod object, or null on both sides.
        return this.searchUserLocation == fulfillmentStoreSearchScreenArguments.searchUserLocation && this.fulfillmentMethod == fulfillmentStoreSearchScreenArguments.fulfillmentMethod && this.showFlyersButton == fulfillmentStoreSearchScreenArguments.showFlyersButton;
    }
}
