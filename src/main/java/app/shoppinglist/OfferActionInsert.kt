/*
 * Writes the offer carried by an add action into the offer action table under the given id,
 * copying the offer's fields one to one.
 */
package app.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem

internal class OfferActionInsert(
    private val db: SwiftlyShoppingListDb,
    private val action: Action,
    private val id: String
) : Function0<Unit> {

    override fun invoke() {
        // Precondition: action must be Action.Add holding an Offer item; any other action or item
        // type makes these casts throw ClassCastException.
        val item = (action as Action.Add).item as ShoppingListItem.Offer

        // productIds is stored as one string joined by "|,|", so ["a", "b"] becomes "a|,|b"; a
        // null list stays null.
        db.offerActionQueries.insertOrUpdate(
            id = id,
            itemId = item.id,
            offerId = item.offerId,
            productIds = item.productIds?.joinToString("|,|"),
            brand = item.brand,
            description = item.description,
            imageUrl = item.imageUrl,
            offerDescription = item.offerDescription,
            regularPrice = item.regularPrice,
            subtitle = item.subtitle,
            title = item.title,
            validRange = item.validRange
        )
    }
}
