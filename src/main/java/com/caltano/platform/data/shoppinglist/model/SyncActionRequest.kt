/*
 * Serializable request for one shopping-list sync action, identified by a correlation id.
 */
package com.caltano.platform.data.shoppinglist.model

import com.caltano.platform.swiftlyservice.shoppinglist.model.ActionType
import kotlinx.serialization.Serializable

/**
 * Only correlationId and action are required; every other field defaults to null when omitted.
 */
@Serializable
data class SyncActionRequest(
    val correlationId: String,
    val action: ActionType,
    val key: String? = null,
    val item: SyncActionRequestItem? = null,
    val title: String? = null,
    val attributes: SyncActionRequestAttributes? = null,
    val itemOrder: List<String>? = null,
)
