/*
 * Carries a challenge's optional display text: name, subtitle, and terms and conditions.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null when it is absent.
 */
@Serializable
data class ChallengeDisplayFields(
    @SerialName("name")
    val name: String? = null,
    @SerialName("subtitle")
    val subtitle: String? = null,
    @SerialName("termsAndConditions")
    val termsAndConditions: String? = null
)
