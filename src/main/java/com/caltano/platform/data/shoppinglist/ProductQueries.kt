/*
 * Stores and reads the products of a shopping list through an Android SQLite driver.
 * selectProducts returns a lazy Query over every Product row with a given shoppingListId, and
 * insert writes a full row. updateQuantity changes only the quantity of the row with a given id.
 * Both write methods notify the Product table name that the select query listens on, so observers
 * of a list's products re-run after each insert or quantity change. ProductAdapter converts the
 * three model-typed columns to and from strings on every read and write.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.ProductFlag

public class ProductQueries(
    driver: AndroidSqliteDriver,
    public val ProductAdapter: Product.Adapter,
) : TransacterImpl(driver) {
    /**
     * Maps each row by column index 0 to 19, which must follow the SELECT order in execute.
     * Non-null fields use !! and throw on a NULL column. The SELECT has no ORDER BY, so rows are
     * not sorted by position here.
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

    /**
     * Keeps shoppingListId for binding and registers listeners under the Product table name, which
     * every write method in this class notifies.
     */
    private inner class SelectProductsQuery<out T : Any>(
        public val shoppingListId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("Product", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("Product", listener = listener)
        }

        /**
         * One placeholder, filled from shoppingListId. A list id with no rows gives an empty
         * result rather than an error.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(69812397,
                """
            |SELECT Product.id, Product.productId, Product.shoppingListId, Product.isCompleted, Product.title, Product.imageUrl, Product.aisle, Product.department, Product.isSponsored, Product.hasCoupons, Product.position, Product.price, Product.promo, Product.qualificationInfo, Product.validityInfo, Product.pricingTemplate, Product.pricingError, Product.productFlag, Product.quantity, Product.categories FROM Product WHERE shoppingListId = ?
          """.trimMargin(), mapper, 1) {
            bindString(0, shoppingListId)
        }

        override fun toString(): String = "Product.sq:selectProducts"
    }

    /**
     * Null model values are bound as NULL instead of being encoded. Position is bound as a Long
     * and quantity as a Double, matching how selectProducts reads them back.
     */
    public fun insert(id: String, productId: String, shoppingListId: String, isCompleted: Boolean, title: String, imageUrl: String?, aisle: String?, department: String?, isSponsored: Boolean, hasCoupons: Boolean, position: Long, price: String?, promo: String?, qualificationInfo: String?, validityInfo: String?, pricingTemplate: PricingTemplate?, pricingError: PricingError?, productFlag: ProductFlag?, quantity: Double, categories: String) {
        // The 20 is the placeholder count and must match the bind indices 0 to 19 below, which
        // follow the INSERT column order.
        driver.execute(1850266923, "INSERT INTO Product(id, productId, shoppingListId, isCompleted, title, imageUrl, aisle, department, isSponsored, hasCoupons, position, price, promo, qualificationInfo, validityInfo, pricingTemplate, pricingError, productFlag, quantity, categories) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 20) {
            bindString(0, id)
            bindString(1, productId)
            bindString(2, shoppingListId)
            bindBoolean(3, isCompleted)
            bindString(4, title)
            bindString(5, imageUrl)
            bindString(6, aisle)
            bindString(7, department)
            bindBoolean(8, isSponsored)
            bindBoolean(9, hasCoupons)
            bindLong(10, position)
            bindString(11, price)
            bindString(12, promo)
            bindString(13, qualificationInfo)
            bindString(14, validityInfo)
            bindString(15, pricingTemplate?.let { ProductAdapter.pricingTemplateAdapter.encode(it) })
            bindString(16, pricingError?.let { ProductAdapter.pricingErrorAdapter.encode(it) })
            bindString(17, productFlag?.let { ProductAdapter.productFlagAdapter.encode(it) })
            bindDouble(18, quantity)
            bindString(19, categories)
        }
        // Tells every query listening on Product, including each live selectProducts query, to
        // re-run now that the row exists.
        notifyQueries(1850266923) { emit -> emit("Product") }
    }

    /**
     * Sets quantity on the row whose id matches, with quantity bound first to match the
     * placeholder order. An unknown id changes nothing, yet listeners are still notified, so
     * selectProducts observers re-run anyway.
     */
    public fun updateQuantity(quantity: Double, id: String) {
        driver.execute(36778240, "UPDATE Product SET quantity = ? WHERE id = ?", 2) {
            bindDouble(0, quantity)
            bindString(1, id)
        }
        notifyQueries(36778240) { emit -> emit("Product") }
    }
}
