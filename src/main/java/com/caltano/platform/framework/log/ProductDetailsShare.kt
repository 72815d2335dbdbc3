package com.caltano.platform.framework.log

/**
 * briveTecPageId defaults to null, so callers may omit it.
 */
data class ProductDetailsShare(
    val productId: String,
    val briveTecPageId: String? = null,
) : AnalyticsEvent(
        "product_details_share",
        parameters =
            mutableMapOf<String, String>().apply {
                this["productId"] = productId
                /**
                 * When briveTecPageId is null, the key is absent from the parameters.
                 */
                briveTecPageId?.let { this["briveTecPageId"] = it }
            },
    )
