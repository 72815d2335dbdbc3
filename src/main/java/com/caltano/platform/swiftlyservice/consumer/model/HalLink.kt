/*
 * A link object with a required href plus an optional templated flag and name.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class HalLink(
    val href: String,
    val templated: Boolean? = null,
    val name: String? = null,
)
