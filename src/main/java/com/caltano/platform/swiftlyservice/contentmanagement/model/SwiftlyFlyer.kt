/*
 * Flyer summary: id, thumbnail, name, validity strings and page count are required, while hasUpcs
 * and flyerType are optional.
 */
package com.caltano.platform.swiftlyservice.contentmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyFlyer(
    val flyerId: String,
    val thumbnailUrl: String,
    val name: String,
    val validFrom: String,
    val validTo: String,
    val totalPageCount: Int,
    val hasUpcs: Boolean? = null,
    val flyerType: FlyerType? = null,
)
