/*
 * Serializable request body sending a revision with a list of sync actions; SerialName fixes both
 * JSON keys, so renaming the properties keeps the wire format unchanged.
 */
package com.caltano.platform.data.shoppinglist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ShoppingListSyncActionsRequest(
    @SerialName("revision")
    val revision: String,
    @SerialName("actions")
    val actions: List<SyncActionRequest>,
)
