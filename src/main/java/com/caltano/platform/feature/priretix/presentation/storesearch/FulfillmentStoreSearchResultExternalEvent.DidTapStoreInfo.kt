package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

public class `FulfillmentStoreSearchResultExternalEvent$DidTapStoreInfo`(
    public val storeId: String,
    public val fulfillmentMethod: FulfillmentMethod,
    public val coordinates: SwiftlyLatLong?,
) : FulfillmentStoreSearchResultExternalEvent() {
    /**
     * The identity check short-circuits first. After that every property must match, and two null
     * coordinates count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `FulfillmentStoreSearchResultExternalEvent$DidTapStoreInfo`) return false

        if (storeId != other.storeId) return false
        if (fulfillmentMethod != other.fulfillmentMethod) return false
        if (coordinates != other.coordinates) return false

        return true
    }

    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = 31 * result + fulfillmentMethod.hashCode()
        // Null coordinates contribute 0, so the last step is then just 31 * result.
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "DidTapStoreInfo(storeId=$storeId, fulfillmentMethod=$fulfillmentMethod, coordinates=$coordinates)"
}
