package com.caltano.platform.data.shoppinglist.impl

import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.data.shoppinglist.ShoppingListActionQueue
import com.caltano.platform.data.shoppinglist.ShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.ShoppingListRemoteDataSource
import com.caltano.platform.data.shoppinglist.model.ShoppingListDto
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

internal class DefaultShoppingListRepository(
    dispatcher: CoroutineDispatcher,
    private val remoteDataSource: ShoppingListRemoteDataSource,
    private val actionQueue: ShoppingListActionQueue,
    private val localDataSource: ShoppingListLocalDataSource,
    private val productsRepository: DefaultProductsRepository,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val logger: DefaultSwiftlyLogger,
) {
    /**
     * Emitting never suspends: with no subscribers an event is dropped, and a slow subscriber
     * holds at most one buffered event, the oldest giving way to the newest.
     */
    val events = MutableSharedFlow<ShoppingListActionEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val shoppingListState = localDataSource.shoppingListState

    private val cache = mutableMapOf<ShoppingListId, ShoppingList>()

    /**
     * Lists are rebuilt only while local state has pending entries; when it is null or has none,
     * the inner flow emits nothing and the last value is kept. It starts on first collection,
     * never stops, and starts from a single EMPTY list.
     */
    val shoppingLists = shoppingListState.map { state ->
        state != null && state.pending.isNotEmpty()
    }.flatMapLatest { hasPending ->
        if (hasPending) {
            // Rebuilds whenever either the local state or the product catalogue changes.
            combine(shoppingListState.filterNotNull(), productsRepository.products) { state, products ->
                state.shoppingLists.values.map { it.toDomain(state, products) }
            }
        } else {
            emptyFlow()
        }
    }.distinctUntilChanged().stateIn(
        scope = CoroutineScope(dispatcher),
        started = SharingStarted.Lazily,
        initialValue = listOf(ShoppingList.EMPTY)
    )

    private suspend fun processShoppingListResponse(shoppingListResponse: ShoppingListDto): Outcome<Unit> {
        localDataSource.load()

        // If the shopper account cannot be fetched, that failure is returned and the response is
        // not processed.
        return shopperAccountInteractor.getShopperAccount().flatMapSuccess { shopperAccount ->
            Outcome.Success(
                DataProcessor.processResponse(
                    shoppingListDto = shoppingListResponse,
                    shopperAccountId = shopperAccount.id,
                    remoteDataSource = remoteDataSource,
                    localDataSource = localDataSource,
                    actionQueue = actionQueue,
                    productsRepository = productsRepository,
                    appConfigurationProvider = appConfigurationProvider,
                    logger = logger,
                )
            )
        }
    }

    /**
     * Copies into both DEFAULT and OFFERS. Each result is processed on its own, so one failure
     * does not stop the rest.
     */
    suspend fun copy(fromShoppingListId: String): List<Outcome<Unit>> {
        return remoteDataSource.copy(
            shoppingListId = fromShoppingListId,
            shoppingListIds = listOf(ShoppingListId.DEFAULT, ShoppingListId.OFFERS)
        ).map { shoppingListResult ->
            shoppingListResult.flatMapSuccess { shoppingListResponse ->
                processShoppingListResponse(shoppingListResponse)
            }
        }
    }

    /**
     * A fresh UUID per call, so repeated deletes enqueue distinct actions.
     */
    suspend fun delete(shoppingListId: ShoppingListId, itemId: String): Outcome<Unit> {
        return actionQueue.enqueue(
            Action.Remove(
                id = UUID.randomUUID().toString(),
                shoppingListId = shoppingListId,
                shoppingListItemId = itemId
            )
        ).mapError { ShoppingListError.ActionFailed(it) }
    }

    suspend fun deleteAll(): Outcome<Unit> {
        // Snapshot of the current lists; every item becomes its own Remove action.
        val shoppingListIds = shoppingLists.first().map { shoppingList ->
            shoppingList.items.map { it.id }.map { itemId ->
                Action.Remove(UUID.randomUUID().toString(), ShoppingListId.getFromIdValue(shoppingList.id), itemId)
            }
        }.flatten()

        (actionQueue as DefaultShoppingListLocalDataSource).flush()
        actionQueue.enqueueAll(shoppingListIds)

        // Success is returned whatever enqueueAll reports.
        return Outcome.Success(Unit)
    }

    suspend fun markAllAsActive() {
        val shoppingLists = shoppingLists.first()
        shoppingLists.forEach { shoppingList ->
            val actions = shoppingList.items.map { it.id }.map { itemId ->
                Action.SetCompletion(
                    id = UUID.randomUUID().toString(),
                    shoppingListId = ShoppingListId.getFromIdValue(shoppingList.id),
                    shoppingListItemId = itemId,
                    completed = false
                )
            }
            // One batch per list; items already active also get an action.
            actionQueue.enqueueAll(actions)
        }
    }

    suspend fun refresh(shoppingListIds: List<ShoppingListId>): List<Outcome<Unit>> {
        return remoteDataSource.getShoppingList(shoppingListIds).map { shoppingListResult ->
            shoppingListResult.flatMapSuccess { shoppingListResponse ->
                processShoppingListResponse(shoppingListResponse)
            }
        }
    }

    suspend fun reorder(shoppingListId: ShoppingListId, itemId: String, index: Int): Outcome<Unit> {
        val shoppingLists = shoppingLists.first()
        // An unknown list enqueues nothing and still returns Success.
        shoppingLists.firstOrNull { it.id == shoppingListId.value }
            ?.items
            ?.let { items ->
                // Move the item to the requested position in the list's item order
                val items = items.map { it.id }.toMutableList().apply {
                    // index refers to the list after removal: moving a in [a, b, c] to 2 gives [b,
                    // c, a]. An index above the remaining size throws.
                    remove(itemId)
                    add(index, itemId)
                }
                actionQueue.enqueue(
                    action = Action.Reorder(
                        id = UUID.randomUUID().toString(),
                        shoppingListId = shoppingListId,
                        shoppingListItemIds = items
                    )
                )
            }
        return Outcome.Success(Unit)
    }

    /**
     * Nothing is sent until collected. A newer non-empty queue cancels an in-flight submit, and
     * the queue is flushed only after submit returns.
     */
    fun syncActions(): Flow<Unit> {
        return actionQueue.queue
            .filter { it.isNotEmpty() }
            .mapLatest { actions ->
                remoteDataSource.submit(actions)
                actionQueue.flush()
            }
    }

    suspend fun toggleItemCompletion(shoppingListId: ShoppingListId, itemId: String) {
        val shoppingLists = shoppingLists.first()
        shoppingLists.firstOrNull { it.id == shoppingListId.value }
            ?.items
            ?.let { items ->
                val currentCompletionState = items.first { it.id == itemId }.isCompleted
                actionQueue.enqueue(
                    Action.SetCompletion(
                        id = UUID.randomUUID().toString(),
                        shoppingListId = shoppingListId,
                        shoppingListItemId = itemId,
                        completed = !currentCompletionState
                    )
                )
            }
    }

    suspend fun updateWriteIn(itemId: String, title: String, shoppingListId: ShoppingListId): Outcome<Unit> {
        return actionQueue.enqueue(
            Action.UpdateTitle(
                id = UUID.randomUUID().toString(),
                shoppingListId = shoppingListId,
                shoppingListItemId = itemId,
                title = title
            )
        ).mapError { ShoppingListError.Generic(cause = it) }
    }
}
