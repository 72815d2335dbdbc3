/*
 * Same fields as ImageAdDTO plus an optional aspect ratio string. Width, height and aspect ratio
 * are all null when absent.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class RoundedImageAdDTO(
    val version: String,
    val aid: String,
    val aiid: String,
    val pid: String,
    val adTelemetry: AdTelemetry,
    val type: String,
    val image: ImageAsset,
    val width: Int? = null,
    val height: Int? = null,
    val aspectRatio: String? = null,
)
