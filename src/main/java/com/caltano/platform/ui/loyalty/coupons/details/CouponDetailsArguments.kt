/*
 * Serializable arguments carrying a required coupon id and rebate flag, plus screen attributes and
 * a store-locator flag that fall back to defaults when omitted.
 */
package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
public class CouponDetailsArguments(
    val couponId: String,
    val screenAttributes: Map<String, String> = emptyMap(),
    val isRebate: Boolean,
    val storeLocatorEnabled: Boolean = false,
) : Arguments
