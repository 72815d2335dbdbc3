package com.caltano.platform.feature.priretix.presentation.storesearch

public class `FulfillmentStoreSearchResultExternalEvent$DidSearchByUserLocation`(public val locationText: String) :
    FulfillmentStoreSearchResultExternalEvent() {
    override fun toString(): String = "DidSearchByUserLocation(locationText=$locationText)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `FulfillmentStoreSearchResultExternalEvent$DidSearchByUserLocation`) return false

        if (locationText != other.locationText) return false

        return true
    }

    /**
     * The hash is just the text's hash, consistent with equals comparing only locationText.
     */
    override fun hashCode(): Int = locationText.hashCode()
}
