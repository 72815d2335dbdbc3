/*
 * Describes shopping list items as a sealed, polymorphically serialized hierarchy where the
 * discriminator value "OFFER" or "PRODUCT" selects the subclass; both share key, title and status
 * but each carries its own attribute type.
 */
package com.caltano.platform.data.shoppinglist.model

import com.caltano.platform.swiftlyservice.shoppinglist.model.ItemStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed class ShoppingListItemDto {
    /**
     * attributes defaults to null, so input without that field still decodes.
     */
    @Serializable
    @SerialName("OFFER")
    data class ShoppingListItemOfferDto(
        val key: String,
        val title: String,
        val status: ItemStatus,
        val attributes: OfferItemAttributesDto? = null
    ) : ShoppingListItemDto()

    @Serializable
    @SerialName("PRODUCT")
    data class ShoppingListItemProductDto(
        val key: String,
        val title: String,
        val status: ItemStatus,
        val attributes: ProductItemAttributesDto? = null
    ) : ShoppingListItemDto()

    /**
     * Has no fields, so only its discriminator is written when encoded.
     */
    @Serializable
    data object Unknown : ShoppingListItemDto()
}
