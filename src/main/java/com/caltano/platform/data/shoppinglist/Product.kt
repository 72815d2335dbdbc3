/*
 * Holds one row of the Product table. ProductQueries.selectProducts reads these rows and
 * ProductQueries.insert writes them. Each nullable field matches a column that may hold NULL.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.ColumnAdapter
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.ProductFlag

data class Product(
    val id: String,
    val productId: String,
    val shoppingListId: String,
    val isCompleted: Boolean,
    val title: String,
    val imageUrl: String?,
    val aisle: String?,
    val department: String?,
    val isSponsored: Boolean,
    val hasCoupons: Boolean,
    val position: Long,
    val price: String?,
    val promo: String?,
    val qualificationInfo: String?,
    val validityInfo: String?,
    val pricingTemplate: PricingTemplate?,
    val pricingError: PricingError?,
    val productFlag: ProductFlag?,
    val quantity: Double,
    val categories: String,
) {
    /**
     * Bundles the three ColumnAdapter instances that turn pricingTemplate, pricingError and
     * productFlag into String column values and back. ProductQueries encodes with them on insert
     * and decodes with them on select, and skips them when the value is null.
     */
    public class Adapter(
        public val pricingTemplateAdapter: ColumnAdapter<PricingTemplate, String>,
        public val pricingErrorAdapter: ColumnAdapter<PricingError, String>,
        public val productFlagAdapter: ColumnAdapter<ProductFlag, String>,
    )
}
