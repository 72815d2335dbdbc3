/*
 * Pairs a mutable coupon list with an insertion-ordered map whose key and value types are
 * unchecked.
 */
package com.caltano.platform.domain.loyalty.models.coupons

import java.util.ArrayList
import java.util.LinkedHashMap

data class CouponSearchResults (
    val coupons: ArrayList<Coupon>,
    val scoreByID: LinkedHashMap<*, *>
)
