/*
 * Builds an order_confirmation_toast_view event whose parameter map holds fulfillmentMethod and
 * then orderId, both as non-null strings.
 */
package com.caltano.platform.framework.log

public data class OrderConfirmationToastView(public val fulfillmentMethod: String, public val orderId: String) :
    AnalyticsEvent(
        "order_confirmation_toast_view", LinkedHashMap<String, String?>().apply {
            this["fulfillmentMethod"] = fulfillmentMethod
            this["orderId"] = orderId
        })
