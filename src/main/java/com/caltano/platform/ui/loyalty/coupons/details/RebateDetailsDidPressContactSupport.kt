package com.caltano.platform.ui.loyalty.coupons.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Generated equality and hash compare email, subject and body together.
 */
@Serializable
@SerialName("RebateDetailsDidPressContactSupport")
public data class RebateDetailsDidPressContactSupport(
  public val email: String,
  public val subject: String,
  public val body: String,
) : CouponDetailsExternalEvent()
