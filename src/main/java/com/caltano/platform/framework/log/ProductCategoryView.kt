/*
 * Builds the product_category_view analytics event with categoryId as its only parameter.
 */
package com.caltano.platform.framework.log

data class ProductCategoryView(
    val categoryId: String,
) : AnalyticsEvent(
        "product_category_view",
        parameters =
            mutableMapOf(
                "categoryId" to categoryId,
            ),
    )
