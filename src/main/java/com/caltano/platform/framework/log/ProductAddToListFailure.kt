package com.caltano.platform.framework.log

/**
 * Unlike the attempt and success events, productId may be null here.
 */
data class ProductAddToListFailure(
    val productId: String?,
    val flyerId: String?,
    val briveTecPageId: String?,
) : AnalyticsEvent(
        "product_add_to_list_failure",
        parameters =
            mutableMapOf<String, String>().apply {
                /**
                 * Both keys are left out entirely when their value is null.
                 */
                productId?.let { this["productId"] = it }
                briveTecPageId?.let { this["briveTecPageId"] = it }
            },
    ) {
    // flyerId is never set by callers and is not sent as a parameter
    constructor(productId: String?, briveTecPageId: String?) : this(productId, null, briveTecPageId)
}
