package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

/**
 * An item payload.
 */
@Serializable
public data class ItemUpdateRequest(
  /**
   * Item key.
   */
  public val `key`: String,
  /**
   * Item title.
   */
  public val `title`: String,
  /**
   * Item status.
   */
  public val `status`: ItemStatus,
  /**
   * The type of the item: `PRODUCT` or `OFFER`.
   */
  public val `type`: ItemType,
  /**
   * A structured item attributes payload.
   */
  public val `attributes`: ItemUpdateRequestAttributes? = null,
  /**
   * Custom item attributes.
   */
  public val customAttributes: Map<String, String>? = null,
)
