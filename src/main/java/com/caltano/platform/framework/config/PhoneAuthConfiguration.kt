/*
 * Serializable phone authentication settings, with a custom serializer for the type, which
 * defaults to Custom, and a code length defaulting to four.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.PhoneAuthTypeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PhoneAuthConfiguration(
  @Serializable(with = PhoneAuthTypeSerializer::class)
  val phoneAuthType: PhoneAuthType = PhoneAuthType.Custom,
  val verificationCodeLength: Int = 4
)
