/*
 * Reads and writes ProductAction rows through an Android SQLite driver. selectProductAction
 * returns a lazy Query whose mapper turns each cursor row into a ProductAction by column position,
 * and insert binds the same seventeen columns in the same order. Both use the ProductAction table
 * name: the query registers its listeners under it and insert notifies it after writing, so
 * observers of a selectProductAction query re-run after an insert. The three model-typed columns
 * pass through ProductActionAdapter in both directions.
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

public class ProductActionQueries(
    driver: AndroidSqliteDriver,
    public val ProductActionAdapter: ProductAction.Adapter,
) : TransacterImpl(driver) {
    /**
     * The mapper reads columns by index, so indices 0 to 16 must match the SELECT list order in
     * execute. The !! assertions assume those columns are never NULL, and a NULL there throws
     * NullPointerException while mapping. Nothing runs until the caller executes the returned
     * Query.
     */
    public fun selectProductAction(id: String): Query<ProductAction> =
        SelectProductActionQuery(id) { cursor ->
            ProductAction(
                id = cursor.getString(0)!!,
                itemId = cursor.getString(1)!!,
                productId = cursor.getString(2)!!,
                imageUrl = cursor.getString(3),
                title = cursor.getString(4)!!,
                aisle = cursor.getString(5),
                department = cursor.getString(6),
                isSponsored = cursor.getBoolean(7)!!,
                hasCoupons = cursor.getBoolean(8)!!,
                price = cursor.getString(9),
                promo = cursor.getString(10),
                qualificationInfo = cursor.getString(11),
                validityInfo = cursor.getString(12),
                pricingTemplate = cursor.getString(13)?.let {
                    // A NULL column skips decoding and leaves the field null; only a stored string
                    // reaches the adapter. The two columns below follow the same pattern.
                    ProductActionAdapter.pricingTemplateAdapter.decode(it)
                },
                pricingError = cursor.getString(14)?.let {
                    ProductActionAdapter.pricingErrorAdapter.decode(it)
                },
                productFlag = cursor.getString(15)?.let {
                    ProductActionAdapter.productFlagAdapter.decode(it)
                },
                categories = cursor.getString(16)!!
            )
        }

    /**
     * Keeps the id for binding and ties the query's listeners to the ProductAction table name,
     * which insert notifies.
     */
    private inner class SelectProductActionQuery<out T : Any>(
        public val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("ProductAction", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("ProductAction", listener = listener)
        }

        /**
         * The trailing 1 is the parameter count and must match the single placeholder, which
         * bindString(0, id) fills. An id with no row yields an empty result.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-2040478074,
                """
            |SELECT ProductAction.id, ProductAction.itemId, ProductAction.productId, ProductAction.imageUrl, ProductAction.title, ProductAction.aisle, ProductAction.department, ProductAction.isSponsored, ProductAction.hasCoupons, ProductAction.price, ProductAction.promo, ProductAction.qualificationInfo, ProductAction.validityInfo, ProductAction.pricingTemplate, ProductAction.pricingError, ProductAction.productFlag, ProductAction.categories FROM ProductAction WHERE id = ?
          """.trimMargin(), mapper, 1) {
            bindString(0, id)
        }

        override fun toString(): String = "ProductAction.sq:selectProductAction"
    }

    /**
     * Nullable arguments are bound as SQL NULL. The three model values are encoded to strings only
     * when non-null, so a null value stays NULL in the table and reads back as null.
     */
    public fun insert(id: String, itemId: String, productId: String, imageUrl: String?, title: String, aisle: String?, department: String?, isSponsored: Boolean, hasCoupons: Boolean, price: String?, promo: String?, qualificationInfo: String?, validityInfo: String?, pricingTemplate: PricingTemplate?, pricingError: PricingError?, productFlag: ProductFlag?, categories: String) {
        // The 17 must equal the number of placeholders, and bind indices 0 to 16 follow the column
        // order in the INSERT text.
        driver.execute(1355274197, "INSERT INTO ProductAction(id, itemId, productId, imageUrl, title, aisle, department, isSponsored, hasCoupons, price, promo, qualificationInfo, validityInfo, pricingTemplate, pricingError, productFlag, categories) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 17) {
            bindString(0, id)
            bindString(1, itemId)
            bindString(2, productId)
            bindString(3, imageUrl)
            bindString(4, title)
            bindString(5, aisle)
            bindString(6, department)
            bindBoolean(7, isSponsored)
            bindBoolean(8, hasCoupons)
            bindString(9, price)
            bindString(10, promo)
            bindString(11, qualificationInfo)
            bindString(12, validityInfo)
            bindString(13, pricingTemplate?.let { ProductActionAdapter.pricingTemplateAdapter.encode(it) })
            bindString(14, pricingError?.let { ProductActionAdapter.pricingErrorAdapter.encode(it) })
            bindString(15, productFlag?.let { ProductActionAdapter.productFlagAdapter.encode(it) })
            bindString(16, categories)
        }
        // Runs after the write so that listeners registered under ProductAction, such as a live
        // selectProductAction query, re-run and see the new row.
        notifyQueries(1355274197) { emit -> emit("ProductAction") }
    }
}
