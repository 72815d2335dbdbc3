/*
 * Declares the loyalty service's coupon calls, each returning an Outcome with the shared Error.
 * getAllCoupons, getCouponById, getCouponsByIds and getQualifyingCoupons take a nullable customer
 * id. getClippedCoupons, getRedeemedCoupons and clipCoupon require one.
 */
package com.caltano.platform.domain.loyalty.coupons

import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/** The loyalty service's coupons, as the repository reads and clips them. */
interface CouponsRemoteDataSource {
    /**
     * filters is a list that may be empty, while searchTerms, offset, limit and state may each be
     * null.
     */
    suspend fun getAllCoupons(
        optionalCustomerId: String?,
        filters: List<String>,
        searchTerms: String?,
        offset: Int?,
        limit: Int?,
        state: CouponState?,
    ): Outcome<CouponListInfo, Error>

    suspend fun getClippedCoupons(customerId: String, searchTerms: String?): Outcome<CouponListInfo, Error>

    suspend fun getCouponById(couponId: String, optionalCustomerId: String?): Outcome<Coupon, Error>

    suspend fun getCouponCategories(): Outcome<List<ObbeTix>, Error>

    suspend fun getCouponsByIds(couponIds: List<String>, customerId: String?): Outcome<List<Coupon>, Error>

    suspend fun getQualifyingCoupons(customerId: String?, productId: String): Outcome<CouponListInfo, Error>

    suspend fun getRedeemedCoupons(customerId: String): Outcome<CouponListInfo, Error>

    /**
     * Clipping needs both a coupon id and a non-null customer id, and succeeds with Unit.
     */
    suspend fun clipCoupon(couponId: String, customerId: String): Outcome<Unit, Error>
}
