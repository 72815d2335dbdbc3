/*
 * Serializable holder whose uri may be absent from decoded input, defaulting to null.
 */
package com.caltano.platform.swiftlyservice.taxonomy.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageFileDto(
    val uri: String? = null,
)
