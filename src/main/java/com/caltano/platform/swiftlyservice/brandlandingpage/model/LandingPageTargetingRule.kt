/*
 * Targeting rule with a type and a values list that is empty when absent.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class LandingPageTargetingRule(
    val type: String,
    val values: List<String> = emptyList(),
)
