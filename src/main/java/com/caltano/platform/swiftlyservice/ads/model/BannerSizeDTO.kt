/*
 * Serializable integer width and height pair; no range is enforced.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

@Serializable
public data class BannerSizeDTO(
    val width: Int,
    val height: Int
)
