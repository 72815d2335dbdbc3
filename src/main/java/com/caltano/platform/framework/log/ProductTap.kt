/*
 * Builds the product_tap analytics event by turning its fields into a string map, with eight keys
 * always present and four more added only when set.
 */
package com.caltano.platform.framework.log

data class ProductTap(
    val productId: String,
    val categoryId: String,
    val position: Int,
    val priceDiscounted: String,
    val flagType: String,
    val sponsoredProduct: String,
    val tapType: String,
    val price: String,
    val briveTecPageId: String?,
    val ecomEnabled: String?,
    val flyerType: String? = null,
    val fulfillmentMethod: String? = null,
) : AnalyticsEvent(
        "product_tap",
        parameters =
            mutableMapOf<String, String>().apply {
                this["productId"] = productId
                this["categoryId"] = categoryId
                /**
                 * The map holds only strings, so position is sent as its decimal text; for
                 * example, 3 becomes "3".
                 */
                this["position"] = position.toString()
                this["priceDiscounted"] = priceDiscounted
                this["flagType"] = flagType
                this["sponsoredProduct"] = sponsoredProduct
                this["tapType"] = tapType
                this["price"] = price
                /**
                 * Each nullable field from here on is added only when non-null, so a null leaves
                 * its key out instead of sending a null value.
                 */
                briveTecPageId?.let { this["briveTecPageId"] = it }
                ecomEnabled?.let { this["ecomEnabled"] = it }
                flyerType?.let { this["flyerType"] = it }
                fulfillmentMethod?.let { this["fulfillmentMethod"] = it }
            },
    )
