/*
 * Serializable pair of a link name and its URL string.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
data class WebLink(
    val name: String,
    val url: String
)
