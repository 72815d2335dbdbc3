/*
 * Keeps the shopper's cart as one observable state and routes every cart change through a
 * repository, emitting the returned cart back into that state. When ecommerce is enabled, two
 * background collectors start at construction: one refetches the cart whenever the session turns
 * signed in, the other mirrors the cart's item count onto the cart badge. Quantity changes take
 * one of two paths: an immediate request, or an optimistic local edit that is saved in a pending
 * map and sent after a debounce delay, with the item rolled back to its earlier quantity if a
 * request fails. Quantity failures go to an error flow and to analytics logging, and the small
 * classes at the end wrap single emit, log and update steps around the same interactor state.
 */
package com.caltano.platform.domain.cart.impl

import app.data.callbacks.ScopeFactory
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.cart.CartBadgeNotificationType
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.cart.impl.model.ItemQuantityUpdate
import com.caltano.platform.domain.cart.model.ItemQuantity
import com.caltano.platform.domain.cart.model.QuantityAction
import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.domain.cart.model.ShoppingCartItem
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.EcomActionFailure
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.badgenotificationchannel.BadgeNotification
import com.caltano.platform.util.badgenotificationchannel.DefaultBadgeNotificationChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds mutable state shared by every caller: the cart flow, the pending update map and the timer
 * job, all touched from coroutines on the one scope built from the given dispatcher.
 */
class DefaultCartInteractor(
    private val appConfigurationProvider: AppConfigurationProvider,
    coroutineDispatcher: CoroutineDispatcher,
    internal val repository: DefaultCartRepository,
    private val sessionInteractor: DefaultSessionInteractor,
    private val badgeNotificationChannel: DefaultBadgeNotificationChannel,
    internal val logger: DefaultSwiftlyLogger
) : CartInteractor {

    /**
     * Outlives any single call, so the collectors, debounce timer and batched requests keep
     * running after the caller that started them returns.
     */
    private val coroutineScope = ScopeFactory.createScope(coroutineDispatcher)
    /**
     * Starts as ShoppingCart.EMPTY and is replaced by each cart the repository returns or by local
     * optimistic edits; as a state flow, an equal consecutive cart is not delivered again to
     * collectors.
     */
    override val cartState: MutableStateFlow<ShoppingCart> = MutableStateFlow(ShoppingCart.EMPTY)
    override val checkoutStatusFlow:
        MutableStateFlow<CartInteractor.CheckoutStatus?> =
            MutableStateFlow(null)

    /**
     * With no replay or buffer, an error emitted while nothing collects is dropped, and emit
     * suspends until the current collectors take it.
     */
    override val quantityErrorFlow: MutableSharedFlow<Error> = MutableSharedFlow()

    /**
     * Only the latest timer is kept, so a new change can cancel the delay that is still pending.
     */
    private var quantityUpdateJob: Job? = null
    /**
     * Keyed by cart item id, so repeated changes to one item collapse into one request carrying
     * the latest quantity.
     */
    private val pendingQuantityUpdates = HashMap<String, ItemQuantityUpdate>()

    /**
     * Read once at construction; later configuration changes do not alter the debounce length.
     */
    private val quantityChangeDelayMs: Long =
        appConfigurationProvider.ecommConfiguration.itemQuantityChangeProcessDelayInMs.toLong()

    override fun isEcommEnabled(): Boolean =
        appConfigurationProvider.ecommConfiguration.isEcommerceEnabled

    init {
        // Without ecommerce no collectors run, so the cart is never fetched on sign in and the
        // badge is never updated.
        if (isEcommEnabled()) {
            coroutineScope.launch { observeSessionState() }
            coroutineScope.launch { observeCheckoutState() }
        }
    }

    /**
     * Fetches the cart each time the shopper becomes signed in.
     */
    private suspend fun observeSessionState() {
        // distinctUntilChanged fetches only on a transition: Authenticated, Authenticated, signed
        // out, Authenticated triggers two fetches, not three.
        sessionInteractor.statusFlow
            .map { it is AuthenticationStatus.Authenticated<*> }
            .distinctUntilChanged()
            .collect { authenticated -> if (authenticated) getShoppingCart() }
    }

    /**
     * Shows the cart's item count on the cart tab's badge each time the cart changes, capped in
     * display at the configured maxCartBadgeCount.
     */
    private suspend fun observeCheckoutState() {
        cartState.collect { cart ->
            badgeNotificationChannel.notifications.update {
                // Adding the pair replaces any earlier entry under the same key and leaves other
                // badge types in the map as they were.
                it + (CartBadgeNotificationType to BadgeNotification(
                    cart.summary.itemCount.toLong(),
                    appConfigurationProvider.ecommConfiguration.maxCartBadgeCount,
                ))
            }
        }
    }

    /**
     * A failure leaves the current cart state untouched and is returned without being logged.
     */
    override suspend fun getShoppingCart(): Outcome<ShoppingCart, Error> =
        repository
            .getShoppingCart()
            .doOnSuccess { cart -> cartState.emit(cart) }

    override suspend fun changeShoppingCartItemQuantity(
        item: ShoppingCartItem,
        action: QuantityAction
    ): Outcome<ShoppingCart, Error> {
        // Unparseable fields count as 0.0; with maximumAllowed unreadable, any increase from zero
        // exceeds 0.0 and is refused.
        val selectedCount = item.quantity.selected.toDoubleOrNull() ?: 0.0
        val increment = item.quantity.incrementBy.toDoubleOrNull() ?: 0.0
        val maxAllowed = item.quantity.maximumAllowed.toDoubleOrNull() ?: 0.0

        val newSelectedCount = when (action) {
            QuantityAction.Increase -> selectedCount + increment
            QuantityAction.Decrease -> selectedCount - increment
        }

        // Example: selected "2", incrementBy "1", maximumAllowed "5": Increase gives 3.0, which
        // passes, and "3.0" is sent. Only the maximum is checked here, so a decrease is sent as
        // computed.
        return if (newSelectedCount <= maxAllowed) {
            repository
                .updateShoppingCartItemQuantity(
                    item.id,
                    newSelectedCount.toString()
                )
                .doOnSuccess { cart -> cartState.emit(cart) }
        } else {
            // The doOnError below is chained on the whole if/else, so both this local refusal and
            // a repository failure are emitted and logged.
            Outcome.Error(Error.Unknown(Exception("Max quantity allowed has been reached")))
        }
            .doOnError { error -> emitAndLogQuantityChangeError(error, item.productId) }
    }

    override suspend fun batchChangeCartItemQuantityWithTimer(
        item: ShoppingCartItem,
        action: QuantityAction
    ) {
        val selectedCount = item.quantity.selected.toDoubleOrNull() ?: 0.0
        val incrementBy = item.quantity.incrementBy.toDoubleOrNull() ?: 0.0
        val maxQuantity = item.quantity.maximumAllowed.toDoubleOrNull() ?: 0.0
        val minQuantity = item.quantity.minimumAllowed.toDoubleOrNull() ?: 0.0
        val newSelectedCount = when (action) {
            QuantityAction.Increase -> selectedCount + incrementBy
            QuantityAction.Decrease -> selectedCount - incrementBy
        }
        val productId = item.productId

        // An over-maximum change stops here before touching the pending map or the cart state, so
        // nothing needs rolling back.
        if (newSelectedCount > maxQuantity) {
            val maxQuantityError = Exception("Max quantity allowed has been reached")
            emitAndLogQuantityChangeError(Error.Unknown(maxQuantityError), productId)
            return
        }

        // A count below minimumAllowed drops the item from the displayed cart, while the computed
        // count is still queued for sending.
        val removeItem = newSelectedCount < minQuantity
        val itemId = item.id
        val newQuantity = newSelectedCount.toString()
        // Keeps the quantity from before the first of a run of changes: from selected 2, two
        // increases queue "3.0" then "4.0" but oldQuantity stays "2", so a failure restores 2, not
        // 3. removeSuffix turns "2.0" into "2" to match the displayed form.
        val oldQuantity = pendingQuantityUpdates[itemId]?.oldQuantity
            ?: selectedCount.toString().removeSuffix(".0") // Get selected quantity from before quantity changes

        pendingQuantityUpdates[itemId] =
            ItemQuantityUpdate(newQuantity, oldQuantity, productId)

        // The cart is edited locally before any request so the shopper sees the change at once.
        val currentCart = cartState.value
        val newItems = removeOrReplaceCartItemQuantity(
            itemId,
            currentCart.items,
            newSelectedCount.toString().removeSuffix(".0"),
            removeItem
        )
        val newCart = currentCart.copy(items = newItems)
        cartState.emit(newCart)

        // The map always holds this item at this point, so each call restarts the timer.
        if (pendingQuantityUpdates.isNotEmpty()) {
            startQuantityUpdateTimer(this::processSavedQuantityUpdates)
        }
    }

    private fun startQuantityUpdateTimer(onTimerFinish: () -> Unit) {
        // The outer launch cancels and replaces the job inside the scope; each call pushes the
        // send back by the full delay, so updates go out only after quantityChangeDelayMs passes
        // with no new change.
        coroutineScope.launch {
            // Restart the delay so that rapid changes are sent together
            quantityUpdateJob?.cancel()
            quantityUpdateJob = launch {
                delay(quantityChangeDelayMs)
                onTimerFinish()
            }
        }
    }

    private fun processSavedQuantityUpdates() {
        // The requests run in a new coroutine on the scope, not in the timer job, so cancelling
        // the job here does not stop them.
        quantityUpdateJob?.cancel()
        coroutineScope.launch {
            var outcome: Outcome<ShoppingCart, Error>? = null
            // Iterates a snapshot so entries added during the requests do not disturb the loop;
            // those stay in the map for the next timer run.
            pendingQuantityUpdates.toList().forEach { (itemId, quantityUpdate) ->
                outcome =
                    repository.updateShoppingCartItemQuantity(
                        itemId,
                        quantityUpdate.newQuantity
                    )
                when (val shoppingCartOutcome = outcome) {
                    is Outcome.Error -> {
                        // On the first failure that item is rolled back and the loop stops; later
                        // entries are neither sent nor removed and wait for the next timer run.
                        handleQuantityUpdateError(
                            shoppingCartOutcome.error,
                            itemId,
                            quantityUpdate
                        )
                        return@launch
                    }
                    else -> {}
                }
                // Remove it after successful request, unless a newer update replaced it meanwhile
                pendingQuantityUpdates.remove(itemId, quantityUpdate)
            }
            // Only the cart from the last request is emitted; an empty map leaves outcome null and
            // emits nothing.
            outcome?.doOnSuccess { cart -> cartState.emit(cart) }
        }
    }

    /**
     * Only an item still present in the cart gets its quantity reset to update.oldQuantity; one
     * dropped below its minimum is not in the list, so it stays out of the displayed cart.
     */
    internal suspend fun handleQuantityUpdateError(
        error: Error,
        itemId: String,
        update: ItemQuantityUpdate
    ) {
        val currentCart = cartState.value
        val newItems = removeOrReplaceCartItemQuantity(
            itemId,
            currentCart.items,
            update.oldQuantity,
            false
        )
        val newCart = currentCart.copy(items = newItems)
        cartState.emit(newCart)
        emitAndLogQuantityChangeError(error, update.productId)
    }

    private suspend fun emitAndLogQuantityChangeError(
        error: Error,
        productId: String
    ) {
        // The error reaches the UI flow before the analytics event is logged.
        quantityErrorFlow.emit(error)
        logger.logEvent(
            EcomActionFailure(
                actionName = "Quantity Change",
                errorType = error.parseErrorForAnalytics(),
                productId
            )
        )
    }

    private fun removeOrReplaceCartItemQuantity(
        itemId: String,
        items: List<ShoppingCartItem>,
        newQuantity: String,
        removeItem: Boolean
    ): List<ShoppingCartItem> {
        // Builds a new list in the original order; every item sharing itemId is replaced or
        // dropped, and an id with no match returns the same items.
        val mutableItems = mutableListOf<ShoppingCartItem>()
        for (item in items) {
            val newItem = if (item.id == itemId) {
                if (removeItem) null
                else {
                    // Only the selected quantity changes; unit text, increment, minimum and
                    // maximum are carried over unchanged.
                    item.copy(
                        quantity = ItemQuantity(
                            newQuantity,
                            item.quantity.unitOfMeasureText,
                            item.quantity.incrementBy,
                            item.quantity.minimumAllowed,
                            item.quantity.maximumAllowed
                        )
                    )
                }
            } else item
            if (newItem != null) mutableItems.add(newItem)
        }
        return mutableItems
    }

    /**
     * A null itemId is logged as an empty product id.
     */
    override suspend fun deleteShoppingCartItem(
        cartItemId: String,
        itemId: String?
    ): Outcome<ShoppingCart, Error> =
        repository
            .deleteShoppingCartItem(cartItemId)
            .doOnSuccess { cart -> cartState.emit(cart) }
            .doOnError { error -> emitAndLogQuantityChangeError(error, itemId.orEmpty()) }

    override suspend fun addShoppingCartItem(
        productId: String,
        itemId: String
    ): Outcome<ShoppingCart, Error> =
        repository
            .addShoppingCartItem(productId, itemId)
            .doOnSuccess { cart -> cartState.emit(cart) }
            .doOnError { error -> emitAndLogQuantityChangeError(error, productId) }

    override suspend fun markCheckoutCompleted() {
        // The status is emitted before clearing, so observers see completion even if the delete
        // fails; the delete outcome is discarded.
        checkoutStatusFlow.emit(CartInteractor.CheckoutStatus.CheckoutComplete)

        deleteShoppingCartItems()
    }

    override suspend fun deleteShoppingCartItems(): Outcome<ShoppingCart, Error> =
        repository
            .deleteShoppingCartItems()
            .doOnSuccess { cart -> cartState.emit(cart) }
}

// Emits the cart returned after deleting a single item into the cart state.
class DeleteItemCartEmitter(private val interactor: DefaultCartInteractor) {
    suspend operator fun invoke(cart: ShoppingCart) {
        interactor.cartState.emit(cart)
    }
}

// Logs an analytics failure event when deleting a single item fails.
class DeleteItemErrorLogger(private val interactor: DefaultCartInteractor, private val itemId: String) {
    /**
     * Uses the "Swipe to Delete" action name, unlike the "Quantity Change" name the interactor
     * uses for its own failures, and does not touch the error flow.
     */
    suspend operator fun invoke(error: Error) {
        interactor.logger.logEvent(
            EcomActionFailure(
                "Swipe to Delete",
                error.parseErrorForAnalytics(),
                itemId
            )
        )
    }
}

// Emits the cart returned after deleting several items into the cart state.
class DeleteItemsCartEmitter(private val interactor: DefaultCartInteractor) {
    suspend operator fun invoke(cart: ShoppingCart) {
        interactor.cartState.emit(cart)
    }
}

/**
 * Emits the cart fetched by [DefaultCartInteractor.getShoppingCart] into the cart state.
 */
class GetCartEmitter(private val interactor: DefaultCartInteractor) {
    suspend operator fun invoke(cart: ShoppingCart) {
        interactor.cartState.emit(cart)
    }
}

/**
 * Sends one saved quantity update to the cart API. On success, the quantities currently held
 * in the cart state are kept for matching items of the returned cart and the merged cart is
 * emitted; on failure, the error is forwarded to [DefaultCartInteractor.handleQuantityUpdateError].
 */
internal class SavedQuantityUpdateProcessor(
    private val interactor: DefaultCartInteractor,
    private val entry: Map.Entry<String, ItemQuantityUpdate>
) {
    suspend operator fun invoke() {
        val outcome: Outcome<ShoppingCart, Error> =
            interactor.repository
                .updateShoppingCartItemQuantity(entry.key, entry.value.newQuantity)

        outcome
            .doOnSuccess { cart ->
                val currentItems = interactor.cartState.value.items
                // Example: the server returns item A at "3" while the state shows A at "5" from a
                // newer local change, so the emitted cart keeps "5". Items not in the current
                // state keep the server's quantity.
                val reconciled = cart.items.map { item ->
                    val matched = currentItems.firstOrNull { current -> current.id == item.id }
                    item.copy(quantity = matched?.quantity ?: item.quantity)
                }
                interactor.cartState.emit(cart.copy(items = reconciled))
                Unit
            }
            .doOnError { error ->
                interactor.handleQuantityUpdateError(error, entry.key, entry.value)
            }
    }
}
