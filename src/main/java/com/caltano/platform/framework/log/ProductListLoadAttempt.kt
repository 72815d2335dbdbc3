/*
 * Builds the product_list_load_attempt analytics event, whose only parameter is productId, sent
 * even when left at its default.
 */
package com.caltano.platform.framework.log

data class ProductListLoadAttempt(
    val productId: String = "",
    val briveTecPageId: String? = null,
) : AnalyticsEvent(
        "product_list_load_attempt",
        parameters =
            mutableMapOf(
                "productId" to productId,
            ),
    )
