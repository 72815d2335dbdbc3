package com.caltano.platform.framework.log

/**
 * productId is always present in this event's parameters.
 */
data class ProductAddToListSuccess(
    val productId: String,
    val flyerId: String?,
    val briveTecPageId: String?,
) : AnalyticsEvent(
        "product_add_to_list_success",
        parameters =
            mutableMapOf<String, String>().apply {
                this["productId"] = productId
                /**
                 * A null briveTecPageId omits the key instead of sending a null value.
                 */
                briveTecPageId?.let { this["briveTecPageId"] = it }
            },
    ) {
    // flyerId is never set by callers and is not sent as a parameter
    constructor(productId: String, briveTecPageId: String?) : this(productId, null, briveTecPageId)
}
