/*
 * Builds an offer_add_to_list_attempt event whose parameter map holds flyerId, flyerPage and
 * itemId, all non-null, in that order.
 */
package com.caltano.platform.framework.log

public data class OfferAddToListAttempt(public val flyerId: String, public val flyerPage: String, public val itemId: String) :
    AnalyticsEvent(
        "offer_add_to_list_attempt", LinkedHashMap<String, String?>().apply {
            this["flyerId"] = flyerId
            this["flyerPage"] = flyerPage
            this["itemId"] = itemId
        })
