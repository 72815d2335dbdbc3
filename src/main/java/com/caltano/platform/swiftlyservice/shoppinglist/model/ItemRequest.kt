/*
 * Serializable item request with a required title and type, plus attributes that default to null.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
public data class ItemRequest(
    val title: String,
    val type: ItemType,
    val attributes: ItemRequestAttributes? = null,
)
