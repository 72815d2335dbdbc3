/*
 * Keeps in-memory coupon caches that clear() resets together: the state flow goes back to an empty
 * map, the maps are emptied and both counters become null. updateCouponStateCache merges incoming
 * coupon states into the current map held by couponStates.
 */
package com.caltano.platform.data.loyalty.coupons

import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.coupons.CouponId
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.framework.cache.Clearable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class DefaultCouponsLocalDataSource : Clearable {
    var cachedIndex: Int? = null
    var cachedCouponCount: Int? = null
    val qualifyingCouponsCache = mutableMapOf<String, CouponListInfo>()

    val couponStates = MutableStateFlow<Map<CouponId, CouponState>>(mapOf())
    private val couponCache = mutableMapOf<Int, List<CouponState>>()

    override suspend fun clear() {
        couponStates.update { mapOf() }
        couponCache.clear()
        cachedCouponCount = null
        qualifyingCouponsCache.clear()
        cachedIndex = null
    }

    fun updateCouponStateCache(coupons: List<Coupon>) {
        couponStates.update { cached ->
            cached.toMutableMap().apply {
                // Ids absent from the list keep their earlier state, and a duplicated id ends with
                // the state of its last coupon.
                coupons.forEach { coupon -> set(coupon.id, coupon.couponState) }
            }
        }
    }
}
