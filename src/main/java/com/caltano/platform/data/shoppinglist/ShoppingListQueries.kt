/*
 * Runs the ShoppingList table's statements on the Android driver: each write executes one
 * statement, then notifies listeners on ShoppingList, WriteIn, Product and Offer, because the
 * cascade from a deleted list also changes the item tables. Query objects built by
 * selectAllShoppingLists listen on ShoppingList, so these writes tell them to refresh.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

/**
 * The stored lists. Deleting a list deletes its write-in, product and offer rows with it.
 */
public class ShoppingListQueries(
    driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {
    /**
     * Both columns are NOT NULL in the schema, so the non-null assertions hold for stored rows.
     */
    public fun selectAllShoppingLists(): Query<ShoppingList> = Query(1250718312, arrayOf("ShoppingList"), driver, "ShoppingList.sq",
        "selectAllShoppingLists", "SELECT ShoppingList.id, ShoppingList.revisionId FROM ShoppingList") { cursor ->
        ShoppingList(cursor.getString(0)!!, cursor.getString(1)!!)
    }

    public fun insert(id: String, revisionId: String) {
        driver.execute(1562317201, "INSERT INTO ShoppingList(id, revisionId) VALUES (?, ?)", 2) {
            bindString(0, id)
            bindString(1, revisionId)
        }
        notifyQueries(1562317201) { emit -> emit("ShoppingList"); emit("WriteIn"); emit("Product"); emit("Offer") }
    }

    public fun delete(id: String) {
        driver.execute(1870241822, "DELETE FROM ShoppingList WHERE id = ?", 1) {
            bindString(0, id)
        }
        notifyQueries(1870241822) { emit -> emit("ShoppingList"); emit("WriteIn"); emit("Product"); emit("Offer") }
    }

    public fun clearShoppingLists() {
        // Deletes every list, and with foreign keys on, every item row with it.
        driver.execute(944263104, "DELETE FROM ShoppingList", 0)
        notifyQueries(944263104) { emit -> emit("ShoppingList"); emit("WriteIn"); emit("Product"); emit("Offer") }
    }
}
