/*
 * Serializable configuration with one optional external URL, which is null when omitted.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
data class LinkLoyaltyIdConfiguration(
    val aboutLoyaltyExternalUrl: String? = null,
)
