/*
 * Serializable record pairing an ad action's type with its target string.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class AdAction(
    val name: String,
    val action: AdActionType,
    val target: String,
)
