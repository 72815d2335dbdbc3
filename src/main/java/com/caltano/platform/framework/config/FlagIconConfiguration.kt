/*
 * Holds four product flag icon switches decoded by kotlinx.serialization; any switch missing from
 * the input defaults to true.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
public data class FlagIconConfiguration(
  val productSaleFlagIconEnabled: Boolean = true,
  val productLoyaltyFlagIconEnabled: Boolean = true,
  val productCurrencyFlagIconEnabled: Boolean = true,
  val productAttributeFlagIconEnabled: Boolean = true,
)
