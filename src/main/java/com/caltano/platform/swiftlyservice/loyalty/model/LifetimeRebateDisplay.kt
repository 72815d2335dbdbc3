/*
 * Required lifetime cashback display text, plus optional cents that are null when the key is
 * absent.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class LifetimeRebateDisplay(
    val lifetimeCashbackDisplay: String,
    val lifetimeCashbackInCents: Int? = null,
)
