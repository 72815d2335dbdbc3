/*
 * Lazily builds the shopping-list SQLDelight database on an Android SQLite driver and runs caller
 * queries against it. perform sets the database up on first use, then runs the query block with
 * the generated database as its receiver. initDatabase wires together the schema, the foreign-key
 * callback and the column adapters for the Action, ProductAction, Product and Reorder tables.
 */
package com.caltano.platform.data.shoppinglist.impl.database

import androidx.annotation.VisibleForTesting

import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import com.caltano.platform.data.shoppinglist.Action
import com.caltano.platform.data.shoppinglist.Product
import com.caltano.platform.data.shoppinglist.ProductAction
import com.caltano.platform.data.shoppinglist.Reorder
import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.data.shoppinglist.impl.database.adapter.actionTypeAdapter
import com.caltano.platform.data.shoppinglist.impl.database.adapter.idsListAdapter
import com.caltano.platform.data.shoppinglist.impl.database.adapter.pricingErrorAdapter
import com.caltano.platform.data.shoppinglist.impl.database.adapter.pricingTemplateAdapter
import com.caltano.platform.data.shoppinglist.impl.database.adapter.productFlagAdapter
import com.caltano.platform.data.shoppinglist.impl.datashoppinglist.newInstance
import com.caltano.platform.data.shoppinglist.impl.datashoppinglist.schema

internal class ShoppingListDb(
    private val databaseDriverFactory: DatabaseDriverFactory,
) {

    @VisibleForTesting
    internal lateinit var dataBase: SwiftlyShoppingListDb

    private val dbName: String = "swiftly_shopping_list.db"

    private suspend fun initDatabase() {
        // Once the database is set, later calls return here and reuse the same database and
        // driver.
        if (::dataBase.isInitialized) return
        val sqlSchema = SwiftlyShoppingListDb::class.schema
        // No after-version hooks are passed, so upgrades rely only on the schema's own migration.
        val migrateDatabaseCallback = ForeignKeysOnOpenCallback(
            schema = sqlSchema,
            versions = arrayOf(),
        )
        val driver = AndroidSqliteDriver(
            schema = sqlSchema,
            context = databaseDriverFactory.context,
            name = dbName,
            callback = migrateDatabaseCallback,
        )

        // The adapters convert custom column types, such as the action type, pricing fields, flags
        // and id lists, between Kotlin values and stored columns.
        dataBase = SwiftlyShoppingListDb::class.newInstance(
            driver = driver,
            ActionAdapter = Action.Adapter(actionTypeAdapter()),
            ProductActionAdapter = ProductAction.Adapter(
                pricingTemplateAdapter(),
                pricingErrorAdapter(),
                productFlagAdapter(),
            ),
            ProductAdapter = Product.Adapter(
                pricingTemplateAdapter(),
                pricingErrorAdapter(),
                productFlagAdapter(),
            ),
            ReorderAdapter = Reorder.Adapter(
                idsListAdapter()
            ),
        )
    }

    /**
     * Callers pass a block with SwiftlyShoppingListDb as its receiver, and the block's return
     * value is passed straight back.
     */
    suspend fun <R> perform(query: suspend SwiftlyShoppingListDb.() -> R): R {
        initDatabase()
        return dataBase.query()
    }
}
