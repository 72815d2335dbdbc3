package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

/**
 * Read access to Product rows, filtered by shopping list.
 */
public class ProductQueries(
    driver: AndroidSqliteDriver,
    public val ProductAdapter: Product.Adapter,
) : TransacterImpl(driver) {
    /**
     * Returns every row with a matching shoppingListId. There is no ORDER BY, so any ordering by
     * position is left to the caller. Column indexes follow the SELECT list, and a NULL position
     * or quantity throws at !!.
     */
    public fun selectProducts(shoppingListId: String): Query<Product> =
        SelectProductsQuery(shoppingListId) { cursor ->
            Product(
                id = cursor.getString(0)!!,
                productId = cursor.getString(1)!!,
                shoppingListId = cursor.getString(2)!!,
                isCompleted = cursor.getBoolean(3)!!,
                title = cursor.getString(4)!!,
                imageUrl = cursor.getString(5),
                aisle = cursor.getString(6),
                department = cursor.getString(7),
                isSponsored = cursor.getBoolean(8)!!,
                hasCoupons = cursor.getBoolean(9)!!,
                position = cursor.getLong(10)!!,
                price = cursor.getString(11),
                promo = cursor.getString(12),
                qualificationInfo = cursor.getString(13),
                validityInfo = cursor.getString(14),
                pricingTemplate = cursor.getString(15)?.let {
                    // Typed columns are decoded only when non-null; NULL stays null.
                    ProductAdapter.pricingTemplateAdapter.decode(it)
                },
                pricingError = cursor.getString(16)?.let {
                    ProductAdapter.pricingErrorAdapter.decode(it)
                },
                productFlag = cursor.getString(17)?.let { ProductAdapter.productFlagAdapter.decode(it) },
                quantity = cursor.getDouble(18)!!,
                categories = cursor.getString(19)!!
            )
        }

    private inner class SelectProductsQuery<out T : Any>(
        public val shoppingListId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Keyed to the Product table, so writes there notify listeners of this query.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("Product", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("Product", listener = listener)
        }

        /**
         * The integer identifies this statement to the driver and must not collide with other
         * statements. The trailing 1 is the parameter count.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(69812397,
                """
            |SELECT Product.id, Product.productId, Product.shoppingListId, Product.isCompleted, Product.title, Product.imageUrl, Product.aisle, Product.department, Product.isSponsored, Product.hasCoupons, Product.position, Product.price, Product.promo, Product.qualificationInfo, Product.validityInfo, Product.pricingTemplate, Product.pricingError, Product.productFlag, Product.quantity, Product.categories FROM Product WHERE shoppingListId = ?
          """.trimMargin(), mapper, 1) {
            // Binds shoppingListId to the only placeholder, at index 0.
            bindString(0, shoppingListId)
        }

        override fun toString(): String = "Product.sq:selectProducts"
    }
}
