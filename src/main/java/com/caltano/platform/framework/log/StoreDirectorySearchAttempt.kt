/*
 * Analytics event "store_directory_search_attempt" sending search term, search type and
 * fulfillment method; the fulfillment method key is present even when its value is null.
 */
package com.caltano.platform.framework.log

data class StoreDirectorySearchAttempt(
    val searchTerm: String,
    val searchType: String,
    val fulfillmentMethod: String?,
) : AnalyticsEvent(
        name = "store_directory_search_attempt",
        parameters =
            mapOf(
                "searchTerm" to searchTerm,
                "searchType" to searchType,
                "fulfillmentMethod" to fulfillmentMethod,
            ),
    )
