/*
 * Flyer analytics events, each a data class whose fields become string attributes under the same
 * names, so two events with equal fields compare equal. Every field is taken as a string, so
 * callers format ids and page numbers before logging.
 */
package com.caltano.platform.framework.log

data class FlyerListView(val flyerIds: String) :
    AnalyticsEvent("flyer_list_view", mapOf("flyerIds" to flyerIds))

data class FlyerListItemView(val impressionId: String, val additionalInformation: String) :
    AnalyticsEvent("flyer_list_item_view", mapOf("impressionId" to impressionId, "additionalInformation" to additionalInformation))

data class FlyerDetailsView(val flyerId: String, val pageViewed: String) :
    AnalyticsEvent("flyer_details_view", mapOf("flyerId" to flyerId, "pageViewed" to pageViewed))

data class FlyerDetailsPagination(val flyerId: String, val pageViewed: String, val flyerType: String) :
    AnalyticsEvent("flyer_details_pagination", mapOf("flyerId" to flyerId, "pageViewed" to pageViewed, "flyerType" to flyerType))

data class FlyerDetailsShare(val flyerId: String) :
    AnalyticsEvent("flyer_details_share", mapOf("flyerId" to flyerId))

/**
 * flyerType is nullable here, and a null value drops its key from attrs instead of sending it
 * empty; FlyerCouponShare("c1", "f1", null) reports only couponId and flyerId.
 */
data class FlyerCouponShare(val couponId: String, val flyerId: String, val flyerType: String?) :
    AnalyticsEvent("flyer_coupon_share", mapOf("couponId" to couponId, "flyerId" to flyerId, "flyerType" to flyerType))

data class FlyerFullscreenTapFailure(val flyerId: String, val error: String, val flyerType: String?) :
    AnalyticsEvent("flyer_fullscreen_tap_failure", mapOf("flyerId" to flyerId, "error" to error, "flyerType" to flyerType))
