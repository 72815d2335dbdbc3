/*
 * Builds the product_scan analytics event, always sending both productId and barcodeValue as
 * parameters.
 */
package com.caltano.platform.framework.log

data class ProductScan(
    val productId: String,
    val barcodeValue: String,
) : AnalyticsEvent(
        "product_scan",
        parameters =
            mutableMapOf<String, String>().apply {
                this["productId"] = productId
                this["barcodeValue"] = barcodeValue
            },
    )
