/*
 * Image asset with an id, a list of density entries, an action, alt text and an optional revision.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageAsset(
    val id: String,
    val densities: List<SwiftlyImageDensityUrl>,
    val action: AdAction,
    val altText: String,
    val revision: Int? = null,
)
