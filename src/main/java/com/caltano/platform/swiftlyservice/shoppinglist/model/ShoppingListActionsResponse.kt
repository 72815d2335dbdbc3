/*
 * Wraps a list of ActionResult values in one kotlinx-serializable object.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
data class ShoppingListActionsResponse(
    val actionResults: List<ActionResult>,
)
