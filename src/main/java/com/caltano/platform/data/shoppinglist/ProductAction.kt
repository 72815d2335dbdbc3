/*
 * Holds one row of the ProductAction table, which ProductActionQueries.selectProductAction reads
 * by id and its insert writes. Unlike Product, it carries itemId instead of shoppingListId and has
 * no completion flag, position or quantity.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.ColumnAdapter
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.ProductFlag

data class ProductAction(
    val id: String,
    val itemId: String,
    val productId: String,
    val imageUrl: String?,
    val title: String,
    val aisle: String?,
    val department: String?,
    val isSponsored: Boolean,
    val hasCoupons: Boolean,
    val price: String?,
    val promo: String?,
    val qualificationInfo: String?,
    val validityInfo: String?,
    val pricingTemplate: PricingTemplate?,
    val pricingError: PricingError?,
    val productFlag: ProductFlag?,
    val categories: String,
) {
    /**
     * Gives ProductActionQueries the converters for the three model-typed fields, each stored as a
     * String column.
     */
    public class Adapter(
        public val pricingTemplateAdapter: ColumnAdapter<PricingTemplate, String>,
        public val pricingErrorAdapter: ColumnAdapter<PricingError, String>,
        public val productFlagAdapter: ColumnAdapter<ProductFlag, String>,
    )
}
