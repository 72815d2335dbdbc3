/*
 * Serializable model pairing one store with its distance in miles and delivery-region membership.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

/**
 * Only inDeliveryRegion has a default, so only it may be missing when decoding.
 */
@Serializable
public data class NearestStoreResponse(
  val distanceInMiles: String,
  val storeId: String,
  val store: StoreDataResponse,
  val inDeliveryRegion: Boolean? = null
)
