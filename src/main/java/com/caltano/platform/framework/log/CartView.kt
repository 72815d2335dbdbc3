/*
 * Builds the cart view event, always sending empty bannerStatus and addressSaved with cartCount
 * and fulfillmentMethod, and adding ecomEnabled only when non-null.
 */
package com.caltano.platform.framework.log

data class CartView(
  val cartCount: String,
  val fulfillmentMethod: String,
  val ecomEnabled: String?,
) : AnalyticsEvent(
  name = "cart_view",
  parameters = mutableMapOf<String, String>().apply {
    put("bannerStatus", "")
    put("addressSaved", "")
    put("cartCount", cartCount)
    put("fulfillmentMethod", fulfillmentMethod)
    if (ecomEnabled != null) {
      put("ecomEnabled", ecomEnabled)
    }
  }
) {
  // These body constants stay out of the data class equals, which compares only the three
  // constructor properties.
  val bannerStatus: String = ""
  val addressSaved: String = ""

  // The constant properties are reported ahead of the constructor properties.
  override fun toString(): String =
    "CartView(bannerStatus=$bannerStatus, addressSaved=$addressSaved, cartCount=$cartCount, " +
      "fulfillmentMethod=$fulfillmentMethod, ecomEnabled=$ecomEnabled)"

  override fun hashCode(): Int {
    // Both constants are empty strings that hash to 0, so result stays 0 until cartCount is folded
    // in.
    var result = bannerStatus.hashCode()
    result = 31 * result + addressSaved.hashCode()
    result = 31 * result + cartCount.hashCode()
    result = 31 * result + fulfillmentMethod.hashCode()
    result = 31 * result + (ecomEnabled?.hashCode() ?: 0)
    return result
  }
}
