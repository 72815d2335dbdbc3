/*
 * Pairs an ID token with an AccountValue, serializable with kotlinx.serialization.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenExchangeResult(
  val idToken: String,
  val account: AccountValue,
)
