package com.caltano.platform.domain.loyalty.models.coupons

typealias CouponId = String

/**
 * A coupon as the loyalty service describes it for the app: its texts, image, categories and the
 * shopper's state of it.
 */
data class Coupon(
    val id: CouponId,
    val offerDescription: String,
    val imageUrl: String,
    val couponState: CouponState,
    val couponTag: CouponTag?,
    val couponCategories: List<ObbeTix>,
    val brandName: String,
    val brandId: String,
    val value: String,
    val summary: String,
    val expireAt: String,
    val expirationDateDisplayOverride: String?,
    val clippingExceededText: String,
    val termsAndConditions: String,
    val valueDisplay: String,
    val clippingId: String,
    val storeExclusionStatus: StoreExclusionStatus,
)

enum class CouponState { UNCLAIMED, CLAIMED, EXPIRED, REDEEMED }

enum class CouponTag { NEW, FEATURED, EXPIRING }

enum class StoreExclusionStatus { Excluded, Included, Unknown }
