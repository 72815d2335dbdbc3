/*
 * Analytics event "store_directory_set_default"; its fulfillment method parameter may hold a null
 * value.
 */
package com.caltano.platform.framework.log

data class StoreDirectorySetDefault(
    val fulfillmentMethod: String?,
) : AnalyticsEvent(
        name = "store_directory_set_default",
        parameters = mutableMapOf("fulfillmentMethod" to fulfillmentMethod),
    )
