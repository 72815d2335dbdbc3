/*
 * Reads and writes the OfferAction table. selectOfferAction returns a live Query that looks up one
 * id and maps its twelve columns into OfferAction or into a caller-supplied mapper. insertOrUpdate
 * writes a row with INSERT OR REPLACE and then notifies listeners on "OfferAction", so any live
 * selectOfferAction query runs again.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class OfferActionQueries(
    driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {
    /**
     * This convenience overload passes the OfferAction constructor as the mapper, keeping the
     * column order shown in the generic overload.
     */
    public fun selectOfferAction(id: String): Query<OfferAction> = selectOfferAction(id) { id_,
            itemId, offerId, title, brand, imageUrl, subtitle, regularPrice, offerDescription,
            description, validRange, productIds ->
        OfferAction(
            id_,
            itemId,
            offerId,
            title,
            brand,
            imageUrl,
            subtitle,
            regularPrice,
            offerDescription,
            description,
            validRange,
            productIds
        )
    }

    /**
     * The columns are read by index in SELECT order. The first four use !!, so a NULL in id,
     * itemId, offerId or title throws NullPointerException, while the other eight may be null.
     */
    public fun <T : Any> selectOfferAction(id: String, mapper: (
        id: String,
        itemId: String,
        offerId: String,
        title: String,
        brand: String?,
        imageUrl: String?,
        subtitle: String?,
        regularPrice: String?,
        offerDescription: String?,
        description: String?,
        validRange: String?,
        productIds: String?,
    ) -> T): Query<T> = SelectOfferActionQuery(id) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4),
            cursor.getString(5),
            cursor.getString(6),
            cursor.getString(7),
            cursor.getString(8),
            cursor.getString(9),
            cursor.getString(10),
            cursor.getString(11)
        )
    }

    /**
     * Each instance holds the id to look up and is re-executed whenever the "OfferAction" table is
     * notified.
     */
    private inner class SelectOfferActionQuery<out T : Any>(
        public val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Listeners are registered per table name, so any write that notifies "OfferAction" wakes
         * this query, even one touching a different id.
         */
        override fun addListener(listener: Listener) {
            driver.addListener("OfferAction", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("OfferAction", listener = listener)
        }

        /**
         * The id is bound as a parameter. If no row matches, the cursor is empty and the query
         * yields no OfferAction.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(78740710, """
        |SELECT OfferAction.id, OfferAction.itemId, OfferAction.offerId, OfferAction.title, OfferAction.brand, OfferAction.imageUrl, OfferAction.subtitle, OfferAction.regularPrice, OfferAction.offerDescription, OfferAction.description, OfferAction.validRange, OfferAction.productIds FROM OfferAction WHERE id = ?
        """.trimMargin(), mapper, 1) {
            bindString(0, id)
        }

        override fun toString(): String = "OfferAction.sq:selectOfferAction"
    }

    /**
     * INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary key and
     * then inserts this one. Calling it again with the same key therefore overwrites the row.
     */
    public fun insertOrUpdate(id: String, itemId: String, offerId: String, title: String, brand: String?, imageUrl: String?, subtitle: String?, regularPrice: String?, offerDescription: String?, description: String?, validRange: String?, productIds: String?) {
        driver.execute(2076390090, "INSERT OR REPLACE INTO OfferAction(id, itemId, offerId, title, brand, imageUrl, subtitle, regularPrice, offerDescription, description, validRange, productIds) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 12) {
            bindString(0, id)
            bindString(1, itemId)
            bindString(2, offerId)
            bindString(3, title)
            // The nullable fields bind SQL NULL when they are null.
            bindString(4, brand)
            bindString(5, imageUrl)
            bindString(6, subtitle)
            bindString(7, regularPrice)
            bindString(8, offerDescription)
            bindString(9, description)
            bindString(10, validRange)
            bindString(11, productIds)
        }
        // The notification runs after the write, so selectOfferAction listeners rerun and read the
        // new values.
        notifyQueries(2076390090) { emit -> emit("OfferAction") }
    }
}
