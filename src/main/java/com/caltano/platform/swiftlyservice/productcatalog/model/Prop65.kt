/*
 * Warning content with a required title and body and an optional url.
 */
package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.Serializable

@Serializable
data class Prop65(
    val title: String,
    val body: String,
    val url: String? = null,
)
