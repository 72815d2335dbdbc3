/*
 * Serializable item payload nested in a sync action request, with a required title and item type
 * plus optional attributes.
 */
package com.caltano.platform.data.shoppinglist.model

import com.caltano.platform.swiftlyservice.shoppinglist.model.ItemType
import kotlinx.serialization.Serializable

@Serializable
data class SyncActionRequestItem(
    val title: String,
    val type: ItemType,
    val attributes: SyncActionRequestAttributes? = null,
)
