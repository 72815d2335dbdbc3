/*
 * Serializable flyer settings whose absent fields decode as FlyerType.Image, a null merchant id
 * and true.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
public class FlyersConfiguration(
  val flyerType: FlyerType = FlyerType.Image,
  val flippMerchantId: String? = null,
  val isSwiftlyFlyersEnabled: Boolean = true,
)
