package com.caltano.platform.domain.shoppinglist

import com.caltano.platform.domain.shoppinglist.model.DatabaseError
import com.caltano.platform.domain.shoppinglist.model.OfferAttributes
import com.caltano.platform.domain.shoppinglist.model.ProductAttributes
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.flow.Flow

/**
 * The shopper's shopping lists (the default list and the offers list). Changes are queued as
 * actions and synced to the service; a product or offer already on a list is refused as a
 * duplicate entry.
 */
interface ShoppingListInteractor {
    fun shoppingList(shoppingListId: ShoppingListId): Flow<ShoppingList>

    /** Adds a write-in item with the given text. */
    suspend fun add(id: ShoppingListId, text: String): Outcome<Any, DatabaseError>

    suspend fun add(id: ShoppingListId, product: ProductAttributes, note: String?): Outcome<Unit, DatabaseError.DuplicateEntry>

    suspend fun add(id: ShoppingListId, offer: OfferAttributes, flyerId: String?, flyerPage: String?): Outcome<Unit, DatabaseError.DuplicateEntry>

    suspend fun delete(shoppingListId: ShoppingListId, itemId: String): Outcome<Unit, Unit>

    suspend fun deleteAll(): Outcome<Unit, Unit>

    /** Moves the item to position among the items of its own completion state. */
    suspend fun reorder(shoppingListId: ShoppingListId, itemId: String, position: Int)

    /** An empty text deletes the write-in. */
    suspend fun updateWriteIn(id: ShoppingListId, itemId: String, text: String): Outcome<Unit, Unit>

    suspend fun toggleItemCompletion(id: ShoppingListId, itemId: String)

    suspend fun markAllAsActive()

    fun containsWriteIn(text: String): Flow<Boolean>

    suspend fun refreshAll(): List<Outcome<Unit, Error>>

    suspend fun getOfferShoppingListItemId(offerId: String): String?

    suspend fun getProductShoppingListItemId(productId: String): String?

    fun isShoppingListEnabled(): Boolean

    fun getShoppingListCount(shoppingListId: ShoppingListId): Int

    fun errors(): Flow<Error>

    fun isRetryLimitReached(): Flow<Boolean>

    suspend fun retryActions()
}
