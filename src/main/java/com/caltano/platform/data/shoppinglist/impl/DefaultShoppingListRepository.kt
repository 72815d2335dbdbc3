/*
 * Keeps each shopping list as its stored copy with the pending actions from the local queue
 * applied on top, recomputed whenever either changes. Reads such as shoppingList, reorder and
 * toggleItemCompletion take the first value of that combined view and turn the user's change into
 * a new action with a random id. Most changes go through actionQueue, while deleteAll and
 * markAllAsActive write to the local source directly. refresh and copy fetch lists remotely, add
 * product details for the shopper's selected store, store them locally and record item counts in
 * cache.
 */
package com.caltano.platform.data.shoppinglist.impl

import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.data.shoppinglist.ShoppingListActionQueue
import com.caltano.platform.data.shoppinglist.ShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.ShoppingListRemoteDataSource
import com.caltano.platform.data.shoppinglist.model.ShoppingListDto
import com.caltano.platform.data.shoppinglist.model.ShoppingListItemDto
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The shopping lists: the stored lists with the queued (not yet synced) actions applied on top.
 * Every change is queued as an action; [syncActions] sends the queue to the service.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class DefaultShoppingListRepository(
    backgroundDispatcher: CoroutineDispatcher,
    internal val remoteDataSource: ShoppingListRemoteDataSource,
    internal val actionQueue: ShoppingListActionQueue,
    private val localDataSource: ShoppingListLocalDataSource,
    private val productListInteractor: DefaultProductsRepository,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val configurationProvider: AppConfigurationProvider,
    internal val logger: DefaultSwiftlyLogger,
) {
    /** Failed syncs; a size-limit failure has already dropped the additions the list can't hold. */
    val events = MutableSharedFlow<Error>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Item counts of the lists as last fetched. */
    internal val cache = mutableMapOf<ShoppingListId, Int>()

    /**
     * Every use requires localDataSource to be a DefaultShoppingListLocalDataSource; any other
     * implementation makes the cast throw ClassCastException on first access.
     */
    private val local get() = localDataSource as DefaultShoppingListLocalDataSource

    /** The stored lists, each with its queued actions applied. */
    internal val shoppingListState: Flow<List<ShoppingList>> =
        combine(local.state, local.queue) { lists, actions ->
            lists.map { list ->
                val pending = actions.filter { it.shoppingListId.value == list.id }
                // Each action gets the previous action's output, so actions apply in queue order
                // on a fresh copy and the stored list is left as it is; with two pending actions
                // for this list, the second sees the result of the first.
                list.copy(items = pending.fold(ArrayList(list.items)) { items, action -> ArrayList(action(items)) })
            }
        }.flowOn(backgroundDispatcher)

    /**
     * A list that is not yet stored yields an empty, unnamed placeholder instead of no emission;
     * distinctUntilChanged drops emissions caused by changes to other lists.
     */
    fun shoppingList(shoppingListId: ShoppingListId): Flow<ShoppingList> = shoppingListState.map { lists ->
        lists.firstOrNull { it.id == shoppingListId.value } ?: ShoppingList(shoppingListId.value, "", emptyList())
    }.distinctUntilChanged()

    /** Stores the fetched list with its products priced at the shopper's store. */
    private suspend fun processShoppingListResponse(shoppingListResponse: ShoppingListDto): Outcome<Unit, Error> {
        // Only product items with a non-null productId count, so other item kinds get no product
        // lookup.
        val productIds = shoppingListResponse.items
            .mapNotNull { (it as? ShoppingListItemDto.ShoppingListItemProductDto)?.attributes?.productId }
        // A failed account lookup gives a null store id, so products are then requested without a
        // store.
        val storeId = shopperAccountInteractor.getShopperAccount().getOrNull()?.attributes?.selectedStore
        // An empty id list skips the remote call, and a failed lookup becomes an empty list, so
        // the list is still stored.
        val products = if (productIds.isEmpty()) emptyList()
        else productListInteractor.productsDataSource.getProductsByIds(productIds, storeId).getOrNull().orEmpty()
        return local.updateShoppingList(shoppingListResponse, products).doOnSuccess {
            // The count is taken only after the local store succeeds, and it covers every fetched
            // item before queued actions.
            cache[ShoppingListId.getFromIdValue(shoppingListResponse.id)] = shoppingListResponse.items.size
        }
    }

    /**
     * Fetches the DEFAULT and OFFERS lists from another shopper, with one outcome per returned
     * list; a failed fetch passes its error on and stores nothing.
     */
    suspend fun copy(fromShopperId: String): List<Outcome<Unit, Error>> =
        remoteDataSource.copy(fromShopperId, listOf(ShoppingListId.DEFAULT, ShoppingListId.OFFERS)).map { shoppingListResult ->
            shoppingListResult.flatMapSuccess { processShoppingListResponse(it) }
        }

    suspend fun refresh(shoppingListIds: List<ShoppingListId>): List<Outcome<Unit, Error>> {
        // The local store is loaded before the remote fetch starts.
        local.load()
        return remoteDataSource.getShoppingList(shoppingListIds).map { shoppingListResult ->
            shoppingListResult.flatMapSuccess { processShoppingListResponse(it) }
        }
    }

    /**
     * Both the success value and the error are reduced to Unit, so callers only learn whether
     * enqueueing worked.
     */
    suspend fun delete(shoppingListId: ShoppingListId, itemId: String): Outcome<Unit, Unit> =
        actionQueue.enqueue(Action.Remove(UUID.randomUUID().toString(), shoppingListId, itemId))
            .mapSuccess { }.mapError { }

    suspend fun deleteAll(): Outcome<Unit, Unit> {
        // The removals are built from the combined view, so they also cover items that exist only
        // through queued actions.
        val removals = shoppingListState.first().flatMap { shoppingList ->
            shoppingList.items.map { item ->
                Action.Remove(UUID.randomUUID().toString(), ShoppingListId.getFromIdValue(shoppingList.id), item.id)
            }
        }
        local.flush()
        local.enqueueAll(removals)
        // Success is returned whatever the flush and enqueue did.
        return Outcome.Success(Unit)
    }

    suspend fun markAllAsActive() {
        // Only completed items get an action; if none are completed, an empty list is enqueued.
        local.enqueueAll(shoppingListState.first().flatMap { shoppingList ->
            shoppingList.items.filter { it.isCompleted }.map { item ->
                Action.SetCompletion(UUID.randomUUID().toString(), ShoppingListId.getFromIdValue(shoppingList.id), item.id, false)
            }
        })
    }

    suspend fun reorder(shoppingListId: ShoppingListId, itemId: String, index: Int) {
        val items = shoppingList(shoppingListId).first().items.map { it.id }.toMutableList()
        if (!items.remove(itemId)) return
        // For items [a, b, c], reorder(c, 0) removes c to give [a, b], then inserts it to give [c,
        // a, b]; an index above the shortened size throws IndexOutOfBoundsException.
        items.add(index, itemId)
        actionQueue.enqueue(Action.Reorder(UUID.randomUUID().toString(), shoppingListId, items))
    }

    suspend fun toggleItemCompletion(shoppingListId: ShoppingListId, itemId: String) {
        // The current state includes pending toggles, so two quick calls flip the item back; an
        // unknown item enqueues nothing.
        val item = shoppingList(shoppingListId).first().items.firstOrNull { it.id == itemId } ?: return
        actionQueue.enqueue(Action.SetCompletion(UUID.randomUUID().toString(), shoppingListId, itemId, !item.isCompleted))
    }

    /**
     * As with delete, the outcome is reduced to success or failure only.
     */
    suspend fun updateWriteIn(itemId: String, text: String, shoppingListId: ShoppingListId): Outcome<Unit, Unit> =
        actionQueue.enqueue(Action.UpdateTitle(UUID.randomUUID().toString(), shoppingListId, itemId, text))
            .mapSuccess { }.mapError { }

    /** Sends the queued actions, read afresh for each sync, whenever the queue holds some; the interactor collects this while online. */
    fun syncActions(): Flow<Unit> = local.queue
        .filter { it.isNotEmpty() }
        .map { syncActions(local.queue.first()) }
        .map { }
}
