/*
 * Carries an item's key, title, status, type and optional extra attributes as a
 * kotlinx.serialization data class.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

/**
 * The last two fields default to null, so decoding succeeds when they are absent; the others are
 * required.
 */
@Serializable
data class ItemResponse(
    val key: String,
    val title: String,
    val status: ItemStatus,
    val type: ItemType,
    val attributes: ItemResponseAttributes? = null,
    val customAttributes: Map<String, String>? = null,
)
