/*
 * Analytics events for coupons, products, deals, deep links and ads, each mapping its fields to
 * string attributes under the same names. Nullable fields such as briveTecPageId are left out of
 * attrs when null. Click is the only event here logged as an Advertisement event; the rest keep
 * the Analytics type. The file also holds the list item action and type enums.
 */
package com.caltano.platform.framework.log

data class EcomActionFailure(val actionName: String, val errorType: String, val productId: String?) :
    AnalyticsEvent("ecom_action_failure", mapOf("actionName" to actionName, "errorType" to errorType, "productId" to productId))

/**
 * The two Int fields are turned into strings for the attribute map, so position 3 is sent as "3"
 * and resultCount 0 as "0"; all the other fields pass through unchanged.
 */
data class ClickedItemPosition(val productId: String, val resultCount: Int, val resultID: String, val resultType: String, val resultFound: String, val userSearch: String, val productsCoupons: String, val position: Int, val hasOfferPrice: String) :
    AnalyticsEvent("clicked_item_position", mapOf("productId" to productId, "resultCount" to resultCount.toString(), "resultID" to resultID, "resultType" to resultType, "resultFound" to resultFound, "userSearch" to userSearch, "productsCoupons" to productsCoupons, "position" to position.toString(), "hasOfferPrice" to hasOfferPrice))

/**
 * briveTecPageId defaults to null, so a clip attempt made outside a brand page has no
 * briveTecPageId key at all. This is the same key ScreenNameCollector reads from the screen
 * attributes.
 */
data class CouponClipAttempt(val couponId: String, val briveTecPageId: String? = null) :
    AnalyticsEvent("coupon_clip_attempt", mapOf("couponId" to couponId, "briveTecPageId" to briveTecPageId))

data class CouponClipSuccess(val couponId: String, val briveTecPageId: String? = null) :
    AnalyticsEvent("coupon_clip_success", mapOf("couponId" to couponId, "briveTecPageId" to briveTecPageId))

data class CouponClipFailure(val couponId: String, val error: String, val briveTecPageId: String? = null) :
    AnalyticsEvent("coupon_clip_failure", mapOf("couponId" to couponId, "error" to error, "briveTecPageId" to briveTecPageId))

data class CouponTap(val couponId: String) :
    AnalyticsEvent("coupon_tap", mapOf("couponId" to couponId))

data class CouponView(val couponId: String) :
    AnalyticsEvent("coupon_view", mapOf("couponId" to couponId))

data class CouponDetailsView(val couponId: String, val briveTecPageId: String?) :
    AnalyticsEvent("coupon_details_view", mapOf("couponId" to couponId, "briveTecPageId" to briveTecPageId))

data class ObbeTixView(val categoryId: String) :
    AnalyticsEvent("obbe_tix_view", mapOf("categoryId" to categoryId))

/**
 * dealFlag is optional, and when it is null only dealId is reported.
 */
data class DealDetailsView(val dealId: String, val dealFlag: String?) :
    AnalyticsEvent("deal_details_view", mapOf("dealId" to dealId, "dealFlag" to dealFlag))

/**
 * screen may be null, in which case the event carries just errorSource and message.
 */
data class EcomWebviewFailure(val screen: String?, val errorSource: String, val message: String) :
    AnalyticsEvent("ecom_webview_failure", mapOf("screen" to screen, "errorSource" to errorSource, "message" to message))

data class DeepLinkInvocation(val uri: String) :
    AnalyticsEvent("deep_link_invocation", mapOf("uri" to uri))

data class ClaimSubmissionAttempt(val shopperSelectedOption: String, val outcome: String) :
    AnalyticsEvent("claim_submission_attempt", mapOf("shopperSelectedOption" to shopperSelectedOption, "outcome" to outcome))

/**
 * Passing AnalyticsEventType.Advertisement makes eventType report "AdvertisementEvent" rather than
 * the default "AnalyticsEvent". A null briveTecPageId is left out while the six other ids are
 * always sent.
 */
data class Click(val briveTecPageId: String?, val categoryId: String, val placementId: String, val impressionId: String, val adId: String, val platform: String, val platformServiceName: String) :
    AnalyticsEvent("click", mapOf("briveTecPageId" to briveTecPageId, "categoryId" to categoryId, "placementId" to placementId, "impressionId" to impressionId, "adId" to adId, "platform" to platform, "platformServiceName" to platformServiceName), AnalyticsEventType.Advertisement)

/** The file-a-claim button was tapped; [log] is the event to log. */
object ClaimFileButtonTapped : AnalyticsEvent("claim_file_button_tapped", emptyMap()) {
    // Returns the object itself, so logging ClaimFileButtonTapped.log and logging
    // ClaimFileButtonTapped send the same event.
    val log: AnalyticsEvent get() = this
}

/**
 * No event in this file takes a ListItemActionType or ListItemType field; both enums only name the
 * values.
 */
enum class ListItemActionType { Complete, Uncheck, Delete }

enum class ListItemType { PRODUCT, WRITE_IN, OFFER }
