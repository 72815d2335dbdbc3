/*
 * Builds the shopping list database on one Android driver: the KClass extensions give callers the
 * schema and a new instance, the private implementation hands the driver to one query object per
 * table, four of them with column adapters, and Schema creates all thirteen tables at version 1.
 * The tables form two groups, ShoppingList with its WriteIn, Product and Offer items, and Action
 * with one detail table per action kind. In both groups a child row references its parent with ON
 * DELETE CASCADE.
 */
package com.caltano.platform.data.shoppinglist.impl.datashoppinglist

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.caltano.platform.data.shoppinglist.Action
import com.caltano.platform.data.shoppinglist.ActionQueries
import com.caltano.platform.data.shoppinglist.OfferActionQueries
import com.caltano.platform.data.shoppinglist.OfferQueries
import com.caltano.platform.data.shoppinglist.Product
import com.caltano.platform.data.shoppinglist.ProductAction
import com.caltano.platform.data.shoppinglist.ProductActionQueries
import com.caltano.platform.data.shoppinglist.ProductQueries
import com.caltano.platform.data.shoppinglist.RemoveQueries
import com.caltano.platform.data.shoppinglist.Reorder
import com.caltano.platform.data.shoppinglist.ReorderQueries
import com.caltano.platform.data.shoppinglist.SetCompletionQueries
import com.caltano.platform.data.shoppinglist.ShoppingListQueries
import com.caltano.platform.data.shoppinglist.UpdateQuantityQueries
import com.caltano.platform.data.shoppinglist.UpdateTitleQueries
import com.caltano.platform.data.shoppinglist.WriteInActionQueries
import com.caltano.platform.data.shoppinglist.WriteInQueries
import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import kotlin.reflect.KClass

/**
 * Exposes Schema through the interface type, so code outside this file can hand it to a driver
 * without seeing the private implementation.
 */
internal val KClass<SwiftlyShoppingListDb>.schema: SqlSchema<QueryResult.Value<Unit>>
    get() = SwiftlyShoppingListDbImpl.Schema

/**
 * Outside this file this is the only way to get an instance, because the implementation class is
 * private; the four adapters pass straight to the query objects of the tables that need them.
 */
internal fun KClass<SwiftlyShoppingListDb>.newInstance(
    driver: AndroidSqliteDriver,
    ActionAdapter: Action.Adapter,
    ProductActionAdapter: ProductAction.Adapter,
    ProductAdapter: Product.Adapter,
    ReorderAdapter: Reorder.Adapter,
): SwiftlyShoppingListDb = SwiftlyShoppingListDbImpl(driver, ActionAdapter, ProductActionAdapter, ProductAdapter, ReorderAdapter)

/**
 * The transacter and every query object share one driver, so a transaction opened on this database
 * also covers statements run through any of its queries.
 */
private class SwiftlyShoppingListDbImpl(
    driver: AndroidSqliteDriver,
    ActionAdapter: Action.Adapter,
    ProductActionAdapter: ProductAction.Adapter,
    ProductAdapter: Product.Adapter,
    ReorderAdapter: Reorder.Adapter,
) : TransacterImpl(driver), SwiftlyShoppingListDb {
    // Action, ProductAction, Product and Reorder take adapters because they hold columns stored as
    // TEXT but read as richer types; the other query objects take only the driver.
    override val actionQueries = ActionQueries(driver, ActionAdapter)
    override val offerActionQueries = OfferActionQueries(driver)
    override val offerQueries = OfferQueries(driver)
    override val productActionQueries = ProductActionQueries(driver, ProductActionAdapter)
    override val productQueries = ProductQueries(driver, ProductAdapter)
    override val removeQueries = RemoveQueries(driver)
    override val reorderQueries = ReorderQueries(driver, ReorderAdapter)
    override val setCompletionQueries = SetCompletionQueries(driver)
    override val shoppingListQueries = ShoppingListQueries(driver)
    override val updateQuantityQueries = UpdateQuantityQueries(driver)
    override val updateTitleQueries = UpdateTitleQueries(driver)
    override val writeInActionQueries = WriteInActionQueries(driver)
    override val writeInQueries = WriteInQueries(driver)

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // A driver that finds a file at a lower version calls migrate, which changes nothing here,
        // so a schema change needs this number raised and a step added there.
        override val version: Long = 1

        /**
         * Items belong to a list and detail rows to a queued action: deleting the list or the
         * action deletes them too (foreign keys are switched on when the database opens).
         */
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // The statements run in list order, each with no parameters and no cached statement
            // id. WriteIn, Product and Offer carry a shoppingListId referencing ShoppingList, but
            // Action does not, so deleting a list leaves its queued actions in place. Each detail
            // table uses the action's correlationId as its own primary key, so one action has at
            // most one row in each; for example deleting Action c1 also deletes Remove row c1.
            // isCompleted, isSponsored and hasCoupons are INTEGER, quantity is REAL, and the
            // pricing enums, productFlag and id lists are TEXT.
            listOf(
                "CREATE TABLE ShoppingList(id TEXT NOT NULL PRIMARY KEY, revisionId TEXT NOT NULL)",
                "CREATE TABLE WriteIn(id TEXT NOT NULL PRIMARY KEY, shoppingListId TEXT NOT NULL REFERENCES ShoppingList(id) ON DELETE CASCADE, " +
                    "isCompleted INTEGER NOT NULL, title TEXT NOT NULL, position INTEGER NOT NULL)",
                "CREATE TABLE Product(id TEXT NOT NULL PRIMARY KEY, productId TEXT NOT NULL, shoppingListId TEXT NOT NULL REFERENCES ShoppingList(id) ON DELETE CASCADE, " +
                    "isCompleted INTEGER NOT NULL, title TEXT NOT NULL, imageUrl TEXT, aisle TEXT, department TEXT, isSponsored INTEGER NOT NULL, " +
                    "hasCoupons INTEGER NOT NULL, position INTEGER NOT NULL, price TEXT, promo TEXT, qualificationInfo TEXT, validityInfo TEXT, " +
                    "pricingTemplate TEXT, pricingError TEXT, productFlag TEXT, quantity REAL NOT NULL, categories TEXT NOT NULL)",
                "CREATE TABLE Offer(id TEXT NOT NULL PRIMARY KEY, offerId TEXT NOT NULL, shoppingListId TEXT NOT NULL REFERENCES ShoppingList(id) ON DELETE CASCADE, " +
                    "isCompleted INTEGER NOT NULL, position INTEGER NOT NULL, title TEXT NOT NULL, brand TEXT, imageUrl TEXT, subtitle TEXT, " +
                    "regularPrice TEXT, offerDescription TEXT, description TEXT, validRange TEXT, productIds TEXT)",
                "CREATE TABLE Action(correlationId TEXT NOT NULL PRIMARY KEY, shoppingListId TEXT NOT NULL, type TEXT)",
                "CREATE TABLE ProductAction(id TEXT NOT NULL PRIMARY KEY REFERENCES Action(correlationId) ON DELETE CASCADE, itemId TEXT NOT NULL, " +
                    "productId TEXT NOT NULL, imageUrl TEXT, title TEXT NOT NULL, aisle TEXT, department TEXT, isSponsored INTEGER NOT NULL, " +
                    "hasCoupons INTEGER NOT NULL, price TEXT, promo TEXT, qualificationInfo TEXT, validityInfo TEXT, pricingTemplate TEXT, " +
                    "pricingError TEXT, productFlag TEXT, categories TEXT NOT NULL)",
                "CREATE TABLE OfferAction(id TEXT NOT NULL PRIMARY KEY REFERENCES Action(correlationId) ON DELETE CASCADE, itemId TEXT NOT NULL, " +
                    "offerId TEXT NOT NULL, title TEXT NOT NULL, brand TEXT, imageUrl TEXT, subtitle TEXT, regularPrice TEXT, " +
                    "offerDescription TEXT, description TEXT, validRange TEXT, productIds TEXT)",
                "CREATE TABLE WriteInAction(id TEXT NOT NULL PRIMARY KEY REFERENCES Action(correlationId) ON DELETE CASCADE, itemId TEXT NOT NULL, title TEXT NOT NULL)",
                "CREATE TABLE Remove(id TEXT NOT NULL PRIMARY KEY REFERENCES Action(correlationId) ON DELETE CASCADE, itemId TEXT NOT NULL)",
                "CREATE TABLE UpdateTitle(id TEXT NOT NULL PRIMARY KEY REFERENCES Action(correlationId) ON DELETE CASCADE, itemId TEXT NOT NULL, title TEXT NOT NULL)",
                "CREATE TABLE UpdateQuantity(id TEXT NOT NULL PRIMARY KEY REFERENCES Action(correlationId) ON DELETE CASCADE, itemId TEXT NOT NULL, quantity REAL NOT NULL)",
                "CREATE TABLE SetCompletion(id TEXT NOT NULL PRIMARY KEY REFERENCES Action(correlationId) ON DELETE CASCADE, itemId TEXT NOT NULL, isCompleted INTEGER NOT NULL)",
                "CREATE TABLE Reorder(id TEXT NOT NULL PRIMARY KEY REFERENCES Action(correlationId) ON DELETE CASCADE, ids TEXT NOT NULL)",
            ).forEach { driver.execute(null, it, 0) }
            return QueryResult.Unit
        }

        // Returns without touching the database whatever oldVersion and newVersion are, and never
        // invokes the AfterVersion callbacks.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
