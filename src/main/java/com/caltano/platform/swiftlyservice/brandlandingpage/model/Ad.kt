package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

/**
 * Ad reference with a placement id and an optional ad ref.
 */
@Serializable
data class Ad(
    val placementId: String,
    val adRef: String? = null,
)
