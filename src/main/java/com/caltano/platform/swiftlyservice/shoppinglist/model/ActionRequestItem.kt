package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Item sent in an action request.
 * @param title - Display text for the item
 * @param type - Type of the item
 * @param attributes - Attributes for the item
 */
@Serializable
data class ActionRequestItem internal constructor(
    @SerialName(value = "title")
    val title: String,
    @SerialName(value = "type")
    val type: ItemType,
    @SerialName(value = "attributes")
    val attributes: ItemRequestAttributes? = null
)
