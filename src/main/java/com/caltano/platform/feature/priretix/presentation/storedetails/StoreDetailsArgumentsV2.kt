/*
 * Arguments for the store details screen: a required store id, an optional fulfillment method and
 * search coordinates, and a flyers-button flag.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.framework.mvi.Arguments

public data class StoreDetailsArgumentsV2(
    val storeId: String,
    val fulfillmentMethod: String?,
    val searchQueryLatitude: Double?,
    val searchQueryLongitude: Double?,
    val showFlyersButton: Boolean,
) : Arguments
