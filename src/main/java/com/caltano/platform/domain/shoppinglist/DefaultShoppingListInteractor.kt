/*
 * Sits between callers and the shopping-list repository. Adds go into the repository's action
 * queue, while reads, deletes, reorders, edits and refreshes go straight to the repository, with
 * analytics events logged around adds and deletes. Creating an instance starts three collectors in
 * its own scope: a refresh on every session status change, a refresh whenever connectivity reports
 * online (restarted by each retry), and queued-action syncing while online. retrySignals and
 * signalFlow together drive retryLimitReachedFlow, and refreshAll picks which lists to load from
 * the app configuration.
 */
package com.caltano.platform.domain.shoppinglist

import app.data.callbacks.ScopeFactory
import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListRepository
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.DatabaseError
import com.caltano.platform.domain.shoppinglist.model.OfferAttributes
import com.caltano.platform.domain.shoppinglist.model.ProductAttributes
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ListItemAction
import com.caltano.platform.framework.log.OfferAddToListAttempt
import com.caltano.platform.framework.log.OfferAddToListFailure
import com.caltano.platform.framework.log.OfferAddToListSuccess
import com.caltano.platform.framework.log.ProductAddToListAttempt
import com.caltano.platform.framework.log.ProductAddToListSuccess
import com.caltano.platform.framework.log.ProductAddToListFailure
import com.caltano.platform.framework.log.ProductListLoadAttempt
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class DefaultShoppingListInteractor internal constructor(
    dispatcher: CoroutineDispatcher,
    internal val repository: DefaultShoppingListRepository,
    networkConnectivityMonitor: AndroidNetworkConnectivityMonitor,
    sessionInteractor: DefaultSessionInteractor,
    internal val logger: DefaultSwiftlyLogger,
    private val appConfigurationProvider: AppConfigurationProvider,
) : ShoppingListInteractor {

    /**
     * Emitted by retryActions. With no replay or buffer, an emission made while nothing is
     * collecting is simply dropped.
     */
    private val retrySignals: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * Emitted when a write-in add fails. It is also reachable by syncActionsTransform through the
     * interactor passed to it. Each emission turns retryLimitReachedFlow to true until the next
     * retry.
     */
    internal val signalFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * The lists refreshed when circular offers are enabled in the configuration.
     */
    private val defaultListIds =
            listOf(
                ShoppingListId.DEFAULT,
                ShoppingListId.OFFERS,
            )
    /**
     * Every collector started in init, and the shared retry flow, run in this scope.
     */
    private val scope = ScopeFactory.createScope(dispatcher)

    // Restarts on every retry request; reports when queued actions keep failing.
    private val retryLimitReachedFlow: Flow<Boolean> =
        retrySignals.onStart { emit(Unit) }
            .flatMapLatest {
                // Each retry cancels the previous inner flow and starts a new one, so subscribers
                // see false first and then true for every signal that follows. Because shareIn
                // keeps no replay, a subscriber that joins late only sees values emitted after it
                // joined.
                signalFlow.map { true }.onStart { emit(false) }
            }
            .shareIn(scope, started = SharingStarted.WhileSubscribed())

    init {
        scope.launch {
            // Every status emission triggers a full refresh. collect handles emissions one at a
            // time, so refreshes from this collector never overlap.
            sessionInteractor.statusFlow.collect {
                refreshAll()
            }
        }
        // The onStart emission starts the online watcher without waiting for a retry. Each later
        // retry cancels the current watcher and subscribes to isOnline again, so every true value
        // delivered after that causes a refresh.
        retrySignals.onStart { emit(Unit) }.flatMapLatest {
            networkConnectivityMonitor.isOnline
                .filter { it }
                .onEach { refreshAll() }
        }.launchIn(scope)
        // While online, queued actions are sent as they come
        networkConnectivityMonitor.isOnline.transformLatest<Boolean, Any?> { syncActionsTransform(it, this@DefaultShoppingListInteractor) }
            .launchIn(scope)
    }

    /**
     * Delegates to the repository's event stream unchanged.
     */
    override fun errors() = repository.events

    /**
     * Uses two separate random UUIDs: one is the action's correlation id and the other the new
     * item's id. The write-in always starts incomplete, and the result type is whatever enqueue
     * returns.
     */
    override suspend fun add(id: ShoppingListId, text: String) =
        repository.actionQueue.enqueue(
            action = Action.Add(
                correlationId = UUID.randomUUID().toString(),
                shoppingListId = id,
                item = ShoppingListItem.WriteIn(
                    id = UUID.randomUUID().toString(),
                    title = text,
                    isCompleted = false,
                ),
            ),
        ).doOnError {
            // Feeds isRetryLimitReached, which reports true until the next retryActions call.
            signalFlow.emit(Unit)
        }

    /**
     * Looks only at the DEFAULT list and requires an exact, case-sensitive title match. It emits
     * again on every list change.
     */
    override fun containsWriteIn(text: String): Flow<Boolean> {
        return shoppingList(ShoppingListId.DEFAULT).map { list ->
            list.items.any { it is ShoppingListItem.WriteIn && it.title == text }
        }
    }

    /**
     * Reads one snapshot of the list, used only for logging. If no item matches, the event is
     * logged with empty id, type and name, and the repository delete is still attempted.
     */
    override suspend fun delete(
        shoppingListId: ShoppingListId,
        itemId: String,
    ): Outcome<Unit, Unit> {

        val shoppingList = shoppingList(shoppingListId).first()

        val itemToBeDeleted = shoppingList.items
            .firstOrNull { it.id == itemId }

        // The logged id is the catalogue id, not the list-item id. For example, a product item
        // with id "x" and productId "p" is logged as "p".
        val id = when (itemToBeDeleted) {
            is ShoppingListItem.Product -> itemToBeDeleted.productId
            is ShoppingListItem.WriteIn -> itemToBeDeleted.id
            is ShoppingListItem.Offer -> itemToBeDeleted.offerId
            null -> ""

        }
        val type = when (itemToBeDeleted) {
            is ShoppingListItem.Product -> "PRODUCT"
            is ShoppingListItem.WriteIn -> "WRITE_IN"
            is ShoppingListItem.Offer -> "OFFER"
            null -> ""
        }
        logger.logEvent(
            ListItemAction(
                itemId = id,
                listActionType = "Delete",
                listItemType = type,
                listItemName = itemToBeDeleted?.title ?: "",
            ),
        )
        return repository.delete(shoppingListId, itemId)
    }

    /**
     * Unlike delete, this logs no event.
     */
    override suspend fun deleteAll(): Outcome<Unit, Unit> {
        return repository.deleteAll()
    }

    /**
     * Returns the list-item id, not the offer id, of the first matching offer in the OFFERS list
     * only. Returns null when no offer matches.
     */
    override suspend fun getOfferShoppingListItemId(offerId: String): String? =
        shoppingList(ShoppingListId.OFFERS).first()
            .items
            .filterIsInstance<ShoppingListItem.Offer>()
            .firstOrNull {
                it.offerId == offerId
            }?.id

    /**
     * Searches only the DEFAULT list and returns the list-item id of the first matching product,
     * or null.
     */
    override suspend fun getProductShoppingListItemId(productId: String): String? =
        shoppingList(ShoppingListId.DEFAULT).first()
            .items
            .filterIsInstance<ShoppingListItem.Product>()
            .firstOrNull {
                it.productId == productId
            }?.id

    /**
     * Reads the repository cache synchronously. A list with no cached entry counts as 0.
     */
    override fun getShoppingListCount(shoppingListId: ShoppingListId): Int =
        repository.cache[shoppingListId] ?: 0

    override fun isRetryLimitReached(): Flow<Boolean> {
        return retryLimitReachedFlow
    }

    override fun isShoppingListEnabled(): Boolean {
        // The cast requires the provider to be an AppConfigurationProviderImpl; any other
        // implementation makes this call throw. refreshAll relies on the same cast.
        val appConfig = appConfigurationProvider as AppConfigurationProviderImpl
        return appConfig.shoppingListConfiguration.isShoppingListEnabled
    }

    override suspend fun markAllAsActive() {
        repository.markAllAsActive()
    }

    override suspend fun refreshAll(): List<Outcome<Unit, Error>> {
        val appConfig = appConfigurationProvider as AppConfigurationProviderImpl

        // With the circular-offer flag on, both DEFAULT and OFFERS are refreshed; otherwise only
        // DEFAULT is.
        val shoppingList = if (appConfig.shoppingListConfiguration.isShoppingListCircularOfferEnabled) {
            defaultListIds
        } else {
            listOf(ShoppingListId.DEFAULT)
        }

        // One attempt event is logged per call, whichever lists are refreshed.
        logger.logEvent(
            ProductListLoadAttempt(),
        )
        return repository.refresh(shoppingList)
    }

    override suspend fun reorder(
        shoppingListId: ShoppingListId,
        itemId: String,
        position: Int,
    ) {
        // position counts only within the items that share the moved item's completion state.
        // Example: for [A open, B done, C open], moving C to position 0 gives the segment [A, C].
        // segment[0] is A, so target is 0 and from is 2, and the repository gets index 0. position
        // must be a valid index into that segment, and an unknown itemId returns without change.
        val shoppingList = shoppingList(shoppingListId).first()
        val items = shoppingList.items
        val item = items.firstOrNull { it.id == itemId } ?: return
        val segment = items.filter {
            it.isCompleted == item.isCompleted
        }
        val newIndex = segment[position]
        val target = items.indexOfFirst { it.id == newIndex.id }

        if (target < 0) {
            return
        }

        val from = items.indexOf(item)
        // The item is already at the target, so no repository call is made.
        if (from == target) {
            return
        }

        repository.reorder(shoppingListId, itemId, target)
    }

    /**
     * Restarts both retry-driven flows: the online refresh watcher and the retry-limit flow.
     */
    override suspend fun retryActions() = retrySignals.emit(Unit)

    override fun shoppingList(shoppingListId: ShoppingListId): Flow<ShoppingList> =
        repository.shoppingList(shoppingListId)

    override suspend fun toggleItemCompletion(id: ShoppingListId, itemId: String) {
        repository.toggleItemCompletion(id, itemId)
    }

    override suspend fun updateWriteIn(
        id: ShoppingListId,
        itemId: String,
        text: String,
    ): Outcome<Unit, Unit> {
        // Only exactly empty text deletes the item. Whitespace-only text is saved as the new
        // title.
        if (text.isEmpty()) {
            return repository.delete(id, itemId)
        }
        return repository.updateWriteIn(
            itemId = itemId,
            text = text,
            shoppingListId = id,
        )
    }

    override suspend fun add(
        id: ShoppingListId,
        attributes: ProductAttributes,
        note: String?,
    ): Outcome<Unit, DatabaseError.DuplicateEntry> {
        // The note is logged in the briveTecPageId field, and flyerId is always null. The attempt
        // event is logged before enqueueing, followed by exactly one success or failure event.
        logger.logEvent(
            ProductAddToListAttempt(
                productId = attributes.productId, flyerId = null, briveTecPageId = note,
            ),
        )

        // Products start with quantity 1.0 and are never marked sponsored. The success value is
        // discarded, and any enqueue error is reported as DuplicateEntry.
        return repository.actionQueue.enqueue(
            action =
            Action.Add(
                correlationId = UUID.randomUUID().toString(),
                shoppingListId = id,
                item = ShoppingListItem.Product(
                    id = UUID.randomUUID().toString(),
                    isCompleted = false,
                    title = attributes.title,
                    productId = attributes.productId,
                    imageUrl = attributes.imageUrl,
                    aisle = attributes.aisle,
                    department = attributes.department,
                    pricing = attributes.pricing,
                    flag = attributes.flag,
                    isSponsored = false,
                    hasCoupons = attributes.hasCoupons,
                    quantity = 1.0,
                    categories = attributes.categories,
                ),
            ),
        ).mapSuccess { }.mapError { DatabaseError.DuplicateEntry }.doOnSuccess {
            logger.logEvent(
                ProductAddToListSuccess(
                    productId = attributes.productId,
                    flyerId = null,
                    briveTecPageId = note,
                ),
            )
        }.doOnError {
            logger.logEvent(
                ProductAddToListFailure(
                    productId = attributes.productId,
                    flyerId = null,
                    briveTecPageId = note,
                ),
            )
        }
    }

    override suspend fun add(
        id: ShoppingListId,
        attributes: OfferAttributes,
        flyerId: String?,
        flyerPage: String?,
    ): Outcome<Unit, DatabaseError.DuplicateEntry> {
        // A missing flyer id or flyer page is logged as an empty string so all three offer
        // events carry the same fields.
        logger.logEvent(
            OfferAddToListAttempt(
                flyerId = flyerId ?: "",
                flyerPage = flyerPage ?: "",
                itemId = attributes.offerId,
            ),
        )

        // As with products, any enqueue error is reported as DuplicateEntry, and one success or
        // failure event follows the attempt.
        return repository.actionQueue.enqueue(
            action =
            Action.Add(
                correlationId = UUID.randomUUID().toString(),
                shoppingListId = id,
                item = ShoppingListItem.Offer(
                    id = UUID.randomUUID().toString(),
                    isCompleted = false,
                    title = attributes.title,
                    offerId = attributes.offerId,
                    brand = attributes.brand,
                    imageUrl = attributes.imageUrl,
                    subtitle = attributes.subtitle,
                    regularPrice = attributes.regularPrice,
                    offerDescription = attributes.offerDescription,
                    description = attributes.description,
                    validRange = attributes.validRange,
                    productIds = attributes.productIds,
                ),
            ),
        ).mapSuccess { }.mapError { DatabaseError.DuplicateEntry }.doOnSuccess {
            logger.logEvent(
                OfferAddToListSuccess(
                    flyerId = flyerId ?: "",
                    flyerPage = flyerPage ?: "",
                    itemId = attributes.offerId,
                ),
            )
        }.doOnError {
            logger.logEvent(
                OfferAddToListFailure(
                    flyerId = flyerId ?: "",
                    flyerPage = flyerPage ?: "",
                    itemId = attributes.offerId,
                ),
            )
        }
    }
}
