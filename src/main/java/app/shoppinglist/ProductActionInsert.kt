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
        val pricingState = product.pricing
        // This is null unless pricing is Pricing.Data, so in every other case the price and
        // promotion columns are stored as null.
        val pricingData = (pricingState as? Pricing.Data)?.pricingData
        // Categories are joined with "|,|", so ["a", "b"] is stored as "a|,|b" and an empty list
        // as an empty string.
        database.productActionQueries.insert(
            id = listId,
            itemId = product.id,
            productId = product.productId,
            title = product.title,
            isSponsored = product.sponsored,
            hasCoupons = product.hasCoupons,
            price = pricingData?.price,
            promo = pricingData?.promotionDetails?.promo,
            qualificationInfo = when (pricingData?.pricingTemplate) {
                // Promo and Qualification store qualificationInfo, and StackedPromo stores its
                // stacked text in the same column. Other templates, or no pricing data, store
                // null.
                PricingTemplate.Promo,
                PricingTemplate.Qualification -> pricingData?.promotionDetails?.qualificationInfo

                PricingTemplate.StackedPromo -> pricingData?.promotionDetails?.stackedPromoText

                else -> null
            },
            validityInfo = pricingData?.promotionDetails?.validityInfo,
            pricingTemplate = pricingData?.pricingTemplate,
            pricingError = (pricingState as? Pricing.Error)?.pricingError,
            productFlag = product.flag,
            imageUrl = product.imageUrl,
            aisle = product.aisle,
            department = product.department,
            categories = product.categories.joinToString("|,|"),
        )
    }
}
