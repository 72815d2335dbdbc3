/*
 * Builds the quantity_stepper_tap analytics event with four parameters.
 */
package com.caltano.platform.framework.log

data class QuantityStepperTap(
    val productId: String,
    val productCount: String,
    val productWeight: String,
    val fulfillmentMethod: String?,
) : AnalyticsEvent(
        "quantity_stepper_tap",
        parameters =
            mutableMapOf<String, String?>().apply {
                this["productId"] = productId
                this["productCount"] = productCount
                this["productWeight"] = productWeight
                /**
                 * The map accepts nulls, so a null fulfillmentMethod keeps its key with a null
                 * value instead of being left out.
                 */
                this["fulfillmentMethod"] = fulfillmentMethod
            },
    )
