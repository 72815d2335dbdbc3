/*
 * Implements ShoppingListInteractor with fixed answers that touch no storage or network. Its flows
 * emit one constant value or nothing, its writes report success, and its lookups give null or
 * zero. No state is kept between calls, so calls can come in any order and the same call always
 * returns the same result.
 */
package com.caltano.platform.domain.shoppinglist

import com.caltano.platform.domain.shoppinglist.model.DatabaseError
import com.caltano.platform.domain.shoppinglist.model.OfferAttributes
import com.caltano.platform.domain.shoppinglist.model.ProductAttributes
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Stub shoppingListInteractor that returns empty or successful results.
 */
class StubShoppingListInteractor : ShoppingListInteractor
{
	// Emits ShoppingList.EMPTY once and then completes, whatever id is passed.
	override fun shoppingList(shoppingListId: ShoppingListId): Flow<ShoppingList> = flowOf(ShoppingList.EMPTY)

	override suspend fun add(id: ShoppingListId, text: String): Outcome.Success<Unit> = Outcome.Success(Unit)

	override suspend fun add(id: ShoppingListId, product: ProductAttributes, note: String?): Outcome.Success<Unit> = Outcome.Success(Unit)

	// The signature allows a DuplicateEntry failure, but this always returns Success, so callers
	// never get that failure from here.
	override suspend fun add(id: ShoppingListId, offer: OfferAttributes, flyerId: String?, flyerPage: String?): Outcome<Unit, DatabaseError.DuplicateEntry> = Outcome.Success(Unit)

	override suspend fun delete(id: ShoppingListId, localId: String): Outcome<Unit, Unit> = Outcome.Success(Unit)

	override suspend fun deleteAll(): Outcome<Unit, Unit> = Outcome.Success(Unit)

	override suspend fun reorder(id: ShoppingListId, localId: String, index: Int) = Unit

	override suspend fun updateWriteIn(id: ShoppingListId, localId: String, text: String): Outcome<Unit, Unit> = Outcome.Success(Unit)

	override suspend fun toggleItemCompletion(id: ShoppingListId, localId: String) = Unit

	override suspend fun markAllAsActive() = Unit

	override fun containsWriteIn(text: String): Flow<Boolean> = flowOf(false)

	// Returns a list with one Success in it, not one result for each list.
	override suspend fun refreshAll(): List<Outcome<Unit, Error>> = listOf(Outcome.Success(Unit))

	override suspend fun getOfferShoppingListItemId(offerId: String): String? = null

	override suspend fun getProductShoppingListItemId(productId: String): String? = null

    // Reports the feature as disabled, yet the add and delete methods still report success.
    override fun isShoppingListEnabled(): Boolean = false

    override fun getShoppingListCount(shoppingListId: ShoppingListId): Int = 0

    // Completes at once without emitting any error.
    override fun errors(): Flow<Error> = flowOf()

    // Emits false once, so collectors never see the retry limit as reached.
    override fun isRetryLimitReached(): Flow<Boolean> = flowOf(false)

	// Does nothing, since this stub never records failed actions to replay.
	override suspend fun retryActions() = Unit
}
