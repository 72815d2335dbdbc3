/*
 * Rewrites one stored shopping list: it deletes and reinserts the list row with its revision, then
 * writes each item into the write-in, product or offer table by type, tagged with the list id and
 * a position. Its signature matches the block SQLDelight's transaction takes, so these writes can
 * run as one unit. Items are deduplicated by id before writing, and the loop index becomes each
 * row's position.
 */
package app.shoppinglist

import app.cash.sqldelight.TransactionWithoutReturn
import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.data.shoppinglist.model.ShoppingListDto
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.util.logger

internal class ShoppingListSaveTransaction(
    private val db: SwiftlyShoppingListDb,
    private val shoppingList: ShoppingListDto,
    private val items: List<ShoppingListItem>,
    private val dataSource: DefaultShoppingListLocalDataSource
) : Function1<TransactionWithoutReturn, Unit> {

    override fun invoke(transaction: TransactionWithoutReturn) {
        // Deleting before inserting means a list already stored under this id is replaced by a row
        // carrying the new revision.
        db.shoppingListQueries.delete(id = shoppingList.id)
        db.shoppingListQueries.insert(id = shoppingList.id, revisionId = shoppingList.revision)
        // distinctBy keeps the first item for each id, and the index counts kept items: for [A, B,
        // A, C], A gets position 0, B 1, C 2, and the second A is dropped. An item of unknown type
        // still uses up an index, leaving a gap in positions.
        items.distinctBy { it.id }
            .forEachIndexed { index, item ->
                val shoppingListId = shoppingList.id

                // Items matching none of the three types are only logged at debug level and are
                // not written.
                when (item) {
                    is ShoppingListItem.WriteIn -> {
                        db.writeInQueries.insert(
                            id = item.id,
                            shoppingListId = shoppingListId,
                            isCompleted = item.isCompleted,
                            title = item.title,
                            position = index.toLong()
                        )
                    }

                    is ShoppingListItem.Product -> {
                        // Only Pricing.Data supplies promo, price, template and validity; for any
                        // other pricing these columns are stored as null.
                        val pricing = if (item.pricing is Pricing.Data) {
                            (item.pricing as Pricing.Data).data
                        } else null

                        // categories is joined with "|,|", so ["Dairy", "Milk"] becomes
                        // "Dairy|,|Milk"; pricingError is set only for Pricing.Error, so the
                        // pricing data columns and the error column are never both filled.
                        db.productQueries.insert(
                            id = item.id,
                            position = index.toLong(),
                            isCompleted = item.isCompleted,
                            shoppingListId = shoppingListId,
                            promo = pricing?.promotion?.promo,
                            price = pricing?.price,
                            imageUrl = item.imageUrl,
                            productId = item.productId,
                            isSponsored = item.isSponsored,
                            title = item.title,
                            aisle = item.aisle,
                            department = item.department,
                            hasCoupons = item.hasCoupons,
                            qualificationInfo = when (pricing?.template) {
                                // NewPrice and OnPromo store the qualification text and
                                // StackedNewPrice stores the stacked promo text here; any
                                // other or null template stores null.
                                PricingTemplate.NewPrice,
                                PricingTemplate.OnPromo -> pricing.promotion?.qualificationInfo

                                PricingTemplate.StackedNewPrice -> pricing.promotion?.stackedPromoText
                                else -> null
                            },
                            validityInfo = pricing?.promotion?.validityInfo,
                            categories = item.categories.joinToString("|,|"),
                            pricingTemplate = pricing?.template,
                            pricingError = if (item.pricing is Pricing.Error) {
                                (item.pricing as Pricing.Error).error
                            } else null,
                            productFlag = item.flag,
                            quantity = item.quantity
                        )
                    }

                    is ShoppingListItem.Offer -> {
                        // productIds is joined with "|,|" or left null when absent, the same form
                        // the offer action insert stores.
                        db.offerQueries.insert(
                            id = item.id,
                            position = index.toLong(),
                            shoppingListId = shoppingListId,
                            title = item.title,
                            brand = item.brand,
                            imageUrl = item.imageUrl,
                            subtitle = item.subtitle,
                            regularPrice = item.regularPrice,
                            offerDescription = item.offerDescription,
                            description = item.description,
                            validRange = item.validRange,
                            productIds = item.productIds?.joinToString("|,|"),
                            isCompleted = item.isCompleted,
                            offerId = item.offerId
                        )
                    }

                    else -> logger.d { "Unknown Shopping list item" }
                }
            }
    }
}
