/*
 * Holds one taxonomy node as read and written by kotlinx.serialization, with JSON keys matching
 * the property names; `type`, `renderingTemplate`, `displayName` and `images` have no default, so
 * decoding fails when any of them is missing.
 */
package com.caltano.platform.swiftlyservice.taxonomy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the `action` key is absent, decoding uses `CategoryAction.NAV`, but an explicit JSON null
 * gives null; `imageUrl` and `linkOutUrl` default to null.
 */
@Serializable
public data class TaxonomyNodeDto(
    @SerialName(value = "type")
    val type: TaxonomyNodeTypeDto,
    @Deprecated(message = "This property is deprecated.")
    @SerialName(value = "renderingTemplate")
    val renderingTemplate: String,
    @SerialName(value = "displayName")
    val displayName: String,
    @Deprecated(message = "This property is deprecated.")
    @SerialName(value = "images")
    val images: List<ImageRefDto>,
    @SerialName(value = "imageUrl")
    val imageUrl: String? = null,
    @SerialName(value = "action")
    val action: CategoryAction? = CategoryAction.NAV,
    @SerialName(value = "linkOutUrl")
    val linkOutUrl: String? = null,
)
