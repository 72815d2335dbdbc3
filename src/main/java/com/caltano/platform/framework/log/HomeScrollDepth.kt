/*
 * Builds a home_scroll_depth event whose parameter map holds totalItemCount, then
 * totalItemsViewed, both as strings.
 */
package com.caltano.platform.framework.log

public data class HomeScrollDepth(public val totalItemCount: String, public val totalItemsViewed: String) :
    AnalyticsEvent(
        "home_scroll_depth", LinkedHashMap<String, String?>().apply {
            this["totalItemCount"] = totalItemCount
            this["totalItemsViewed"] = totalItemsViewed
        })
