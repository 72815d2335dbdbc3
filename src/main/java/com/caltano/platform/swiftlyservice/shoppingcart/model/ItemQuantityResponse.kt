package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

/**
 * Item Quantity
 */
@Serializable
public data class ItemQuantityResponse(
  val selected: String,
  val unitOfMeasureText: String,
  val incrementBy: String,
  val minimumAllowed: String,
  val maximumAllowed: String
)
