package app.queries

import com.caltano.platform.data.shoppinglist.UpdateQuantity

/**
 * FACTORY: Function to create a new instance.
 */
class UpdateQuantityFactory : (String, String, Double) -> UpdateQuantity {
    /**
     * Builds an UpdateQuantity from the id, item id and Double quantity.
     */
    override fun invoke(
        id_: String,
        itemId: String,
        quantity: Double,
    ): UpdateQuantity = UpdateQuantity(id_, itemId, quantity)
}
