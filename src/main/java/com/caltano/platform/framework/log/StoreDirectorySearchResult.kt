/*
 * Analytics event "store_directory_search_result", built as a mutable map so that keys can be
 * added conditionally.
 */
package com.caltano.platform.framework.log

data class StoreDirectorySearchResult(
    val numberResultsReturned: Int,
    val searchTerm: String?,
    val searchType: String?,
    val fulfillmentMethod: String?,
) : AnalyticsEvent(
        name = "store_directory_search_result",
        parameters =
            mutableMapOf<String, String?>().apply {
                /**
                 * The count is sent as text, so 12 becomes "12".
                 */
                put("numberResultsReturned", numberResultsReturned.toString())
                // The search term is only reported when present
                if (searchTerm != null) {
                    put("searchTerm", searchTerm)
                }
                /**
                 * Unlike searchTerm, these two keys are always present, possibly with null values.
                 */
                put("searchType", searchType)
                put("fulfillmentMethod", fulfillmentMethod)
            },
    )
