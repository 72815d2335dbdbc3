/*
 * Holds an add-item request; storeId and productId must appear in decoded input, while quantity
 * may be omitted, defaulting to "1", or be null.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class AddItemRequest (
    @Required
    val storeId: String = "1",

    @Required
    val productId: String = "4899",

    val quantity: String? = "1"
)
