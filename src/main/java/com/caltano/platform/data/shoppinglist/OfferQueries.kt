/*
 * Reads and writes the Offer table. selectOffers returns a live Query of all offers for one
 * shopping list and maps fourteen columns into Offer or into a caller-supplied mapper. insert adds
 * a row and then notifies listeners on "Offer". Booleans are stored as integers: insert writes
 * isCompleted with bindBoolean, and the reader treats only 1 as true.
 */
package com.caltano.platform.data.shoppinglist

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class OfferQueries(
    driver: AndroidSqliteDriver,
) : TransacterImpl(driver) {
    /**
     * This overload builds Offer from the row. The lambda names its parameter shoppingListId_ so
     * it does not clash with the method argument.
     */
    public fun selectOffers(shoppingListId: String): Query<Offer> = selectOffers(shoppingListId) {
            id, offerId, shoppingListId_, isCompleted, position, title, brand, imageUrl, subtitle,
            regularPrice, offerDescription, description, validRange, productIds ->
        Offer(
            id,
            offerId,
            shoppingListId_,
            isCompleted,
            position,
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
     * isCompleted is read as a long and is true only when it equals 1L, so a stored 0 gives false
     * and so does 2. position comes back as a raw Long. A NULL in any of the first six columns
     * throws NullPointerException through !!. The query has no ORDER BY, so callers needing
     * position order must sort the results themselves.
     */
    public fun <T : Any> selectOffers(shoppingListId: String, mapper: (
        id: String,
        offerId: String,
        shoppingListId: String,
        isCompleted: Boolean,
        position: Long,
        title: String,
        brand: String?,
        imageUrl: String?,
        subtitle: String?,
        regularPrice: String?,
        offerDescription: String?,
        description: String?,
        validRange: String?,
        productIds: String?,
    ) -> T): Query<T> = SelectOffersQuery(shoppingListId) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getLong(3)!! == 1L,
            cursor.getLong(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6),
            cursor.getString(7),
            cursor.getString(8),
            cursor.getString(9),
            cursor.getString(10),
            cursor.getString(11),
            cursor.getString(12),
            cursor.getString(13)
        )
    }

    /**
     * Holds the shopping-list id bound into the SELECT. It reruns whenever "Offer" is notified,
     * regardless of which list changed.
     */
    private inner class SelectOffersQuery<out T : Any>(
        public val shoppingListId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Registration is by table name only, so inserting an offer for any list triggers every
         * open selectOffers query.
         */
        override fun addListener(listener: Listener) {
            driver.addListener("Offer", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("Offer", listener = listener)
        }

        /**
         * If the list has no offers, the cursor is empty and the query returns an empty result.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(-393107827, """
        |SELECT Offer.id, Offer.offerId, Offer.shoppingListId, Offer.isCompleted, Offer.position, Offer.title, Offer.brand, Offer.imageUrl, Offer.subtitle, Offer.regularPrice, Offer.offerDescription, Offer.description, Offer.validRange, Offer.productIds FROM Offer WHERE shoppingListId = ?
        """.trimMargin(), mapper, 1) {
            bindString(0, shoppingListId)
        }

        override fun toString(): String = "Offer.sq:selectOffers"
    }

    /**
     * This is a plain INSERT with no OR REPLACE, so unlike OfferActionQueries.insertOrUpdate it
     * does not overwrite an existing row.
     */
    public fun insert(id: String, offerId: String, shoppingListId: String, isCompleted: Boolean, position: Long, title: String, brand: String?, imageUrl: String?, subtitle: String?, regularPrice: String?, offerDescription: String?, description: String?, validRange: String?, productIds: String?) {
        driver.execute(88805894, "INSERT INTO Offer(id, offerId, shoppingListId, isCompleted, position, title, brand, imageUrl, subtitle, regularPrice, offerDescription, description, validRange, productIds) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 14) {
            bindString(0, id)
            bindString(1, offerId)
            bindString(2, shoppingListId)
            // The boolean is bound here and read back in selectOffers by comparing the stored long
            // with 1L.
            bindBoolean(3, isCompleted)
            bindLong(4, position)
            bindString(5, title)
            bindString(6, brand)
            bindString(7, imageUrl)
            bindString(8, subtitle)
            bindString(9, regularPrice)
            bindString(10, offerDescription)
            bindString(11, description)
            bindString(12, validRange)
            bindString(13, productIds)
        }
        // The notification is sent after the insert so selectOffers listeners see the added row.
        notifyQueries(88805894) { emit -> emit("Offer") }
    }
}
