/*
 * Flattens one shopping-list product and its pricing state into a single productActionQueries
 * insert. Pricing.Data fills the price and promotion columns, Pricing.Error fills only
 * pricingError, and any other state leaves all of them null.
 */
package app.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingTemplate

/**
 * Inserts a new action to the database.
 */
internal class ProductActionInsert(
    private val product: ShoppingListItem.Product,
    private val database: SwiftlyShoppingListDb,
    private val listId: String,
) : () -> Unit {
    override fun invoke() {
        // Read once so both type checks below see the same value.
        val pricingState = product.pricing
        // The safe cast yields null for a non-Data state, which makes every pricingData column
        // null.
        val pricingData = (pricingState as? Pricing.Data)?.data
        // The list id goes into the id column and the product's own id into itemId; categories are
        // joined with the three-character separator, so Dairy and Milk become Dairy|,|Milk.
        database.productActionQueries.insert(
            id = listId,
            itemId = product.id,
            productId = product.productId,
            title = product.title,
            isSponsored = product.isSponsored,
            hasCoupons = product.hasCoupons,
            price = pricingData?.price,
            promo = pricingData?.promotion?.promo,
            qualificationInfo = when (pricingData?.template) {
                // NewPrice and OnPromo store qualificationInfo, and StackedNewPrice stores its
                // stacked text in the same column. Other templates, or no pricing data, store
                // null.
                PricingTemplate.NewPrice,
                PricingTemplate.OnPromo -> pricingData.promotion?.qualificationInfo

                PricingTemplate.StackedNewPrice -> pricingData.promotion?.stackedPromoText

                else -> null
            },
            validityInfo = pricingData?.promotion?.validityInfo,
            pricingTemplate = pricingData?.template,
            pricingError = (pricingState as? Pricing.Error)?.error,
            productFlag = product.flag,
            imageUrl = product.imageUrl,
            aisle = product.aisle,
            department = product.department,
            categories = product.categories.joinToString("|,|"),
        )
    }
}
