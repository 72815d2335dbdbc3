package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * This has the same fields as the result-level DidTapStoreInfo plus showFlyersButton. The flag
 * takes part in equality and hash, so events differing only in it are unequal.
 */
public class `FulfillmentStoreSearchScreenExternalEvent$DidTapStoreInfo`(
    public val storeId: String,
    public val fulfillmentMethod: FulfillmentMethod,
    public val coordinates: SwiftlyLatLong?,
    public val showFlyersButton: Boolean,
) : FulfillmentStoreSearchScreenExternalEvent() {
    /**
     * This combines the same four properties as equals, in the same order. Keep both in step when
     * adding a field.
     */
    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = 31 * result + fulfillmentMethod.hashCode()
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        result = 31 * result + if (showFlyersButton) 1231 else 1237
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `FulfillmentStoreSearchScreenExternalEvent$DidTapStoreInfo`) return false

        if (storeId != other.storeId) return false
        if (fulfillmentMethod != other.fulfillmentMethod) return false
        if (coordinates != other.coordinates) return false
        if (showFlyersButton != other.showFlyersButton) return false

        return true
    }

    override fun toString(): String = "DidTapStoreInfo(storeId=$storeId, fulfillmentMethod=$fulfillmentMethod, coordinates=$coordinates, showFlyersButton=$showFlyersButton)"
}
