/*
 * Holds one shopping-list action request as an immutable value that kotlinx.serialization can
 * encode and decode.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

/**
 * When decoding, keys missing from the input take their null defaults, so only correlationId and
 * action must be present.
 */
@Serializable
data class ActionRequest(
    val correlationId: String,
    val action: ActionType,
    val key: String? = null,
    val item: ActionRequestItem? = null,
    val title: String? = null,
    val attributes: ActionRequestAttributes? = null,
    val itemOrder: List<String>? = null
)
