/*
 * Models the three kinds of shopping-list entry as a sealed hierarchy, so a when over
 * ShoppingListItem covers WriteIn, Offer and Product without an else branch. Every kind shares an
 * id, a completion flag and a title.
 */
package com.caltano.platform.domain.shoppinglist.model

import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.ProductFlag

sealed class ShoppingListItem {
    abstract val id: String
    abstract val isCompleted: Boolean
    abstract val title: String

    /**
     * A free-text entry that carries only the shared fields.
     */
    data class WriteIn(
        override val id: String,
        override val isCompleted: Boolean,
        override val title: String,
    ) : ShoppingListItem()

    /**
     * An offer entry. offerId is kept apart from the entry's own id, and productIds may be null as
     * well as empty.
     */
    data class Offer(
        override val id: String,
        override val isCompleted: Boolean,
        override val title: String,
        val offerId: String,
        val brand: String?,
        val imageUrl: String?,
        val subtitle: String?,
        val regularPrice: String?,
        val offerDescription: String?,
        val description: String?,
        val validRange: String?,
        val productIds: List<String>?,
    ) : ShoppingListItem()

    /**
     * A product entry. Unlike ProductAttributes, it adds quantity as a Double, so fractional
     * amounts fit, and isSponsored has no default.
     */
    data class Product(
        override val id: String,
        override val isCompleted: Boolean,
        override val title: String,
        val productId: String,
        val imageUrl: String?,
        val aisle: String?,
        val department: String?,
        val pricing: Pricing?,
        val flag: ProductFlag?,
        val isSponsored: Boolean,
        val hasCoupons: Boolean,
        val quantity: Double,
        val categories: List<String>,
    ) : ShoppingListItem()
}
