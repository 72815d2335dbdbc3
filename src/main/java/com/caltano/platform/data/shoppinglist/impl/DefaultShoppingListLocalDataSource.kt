/*
 * Keeps shopping lists and a queue of pending list actions in a local SQL database and exposes
 * both as flows. Every database call goes through executeQuery on one dedicated thread. The state
 * flow holds lists rebuilt from per-type item tables. The queue flow re-reads every stored action
 * each time the events flow fires, and each write to the action tables fires it once that write
 * has finished. An action is stored as a header row with its correlation id, list id and type,
 * plus a detail row keyed by the same id in a table for that type.
 */
package com.caltano.platform.data.shoppinglist.impl

import app.shoppinglist.OfferActionInsert
import app.shoppinglist.ProductActionInsert
import app.shoppinglist.RemoveActionInsert
import app.shoppinglist.ReorderInsert
import app.shoppinglist.ReplaceShoppingListTask
import app.shoppinglist.SetCompletionInsert
import app.shoppinglist.UpdateQuantityInsert
import app.shoppinglist.UpdateTitleInsert
import app.shoppinglist.WriteInActionInsert
import com.caltano.platform.data.shoppinglist.ShoppingListActionQueue
import com.caltano.platform.data.shoppinglist.ShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.impl.database.ActionTypeDb
import com.caltano.platform.data.shoppinglist.impl.database.ShoppingListDb
import com.caltano.platform.data.shoppinglist.model.ShoppingListDto
import com.caltano.platform.data.shoppinglist.model.ShoppingListItemDto
import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.domain.shoppinglist.model.DatabaseError
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingData
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.feature.core.products.model.PromotionDetails
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.shoppinglist.model.ItemStatus
import com.caltano.platform.util.logger
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Acts as both the list store and the action queue; state changes only through load, clear and
 * updateShoppingList, while enqueue, enqueueAll, removeAll and flush only signal the queue flow.
 */
internal class DefaultShoppingListLocalDataSource(private val database: ShoppingListDb) : ShoppingListLocalDataSource, ShoppingListActionQueue {
    /**
     * One thread handles all database access, so the connection serves one caller at a time and a
     * read that follows a write in the same coroutine sees that write.
     */
    private val dispatcher = newSingleThreadContext("shopping_list_db")
    /**
     * A replay of one lets a collector that subscribes after a write still receive the latest
     * change signal.
     */
    private val events = MutableSharedFlow<Unit>(replay = 1)
    /**
     * Starts as a one-element list holding ShoppingList.EMPTY until load or updateShoppingList
     * replaces it with the stored lists.
     */
    internal val state = MutableStateFlow(value = listOf(ShoppingList.EMPTY))
    /**
     * Each collector gets an initial read through onStart, then a fresh read on every events
     * signal; mapLatest drops the result of a read still running when a newer signal arrives, so
     * collectors end on the actions as of the latest change.
     */
    internal val queue = events
        .onStart { emit(value = Unit) }
        .mapLatest { executeQuery { db -> db.queryActions() } }

    /**
     * Switches to the single database thread, then runs the callback inside database.perform and
     * returns its result unchanged to the suspending caller.
     */
    private suspend fun <T> executeQuery(db: (SwiftlyShoppingListDb) -> T): T = withContext(context = dispatcher) {
        database.perform { db(this) }
    }

    // Update all state
    suspend fun load() {
        // Replaces the whole snapshot with what the tables hold, with items ordered by stored
        // position.
        state.value = executeQuery { db -> db.queryAllShoppingLists() }
    }

    suspend fun clear() {
        // Only the list tables are emptied here; the pending actions are removed afterwards by
        // flush.
        executeQuery { db -> db.shoppingListQueries.clearShoppingLists() }
        // State is rebuilt in memory rather than re-queried: each known list keeps its id but
        // loses its items and its revision, so observers still see the same set of lists.
        state.value = state.value.map { list ->
            ShoppingList(
                id = list.id,
                revisionId = "",
                items = emptyList()
            )
        }
        // Clears the action table and signals the queue, so queue collectors receive an empty
        // action list.
        flush()
    }

    suspend fun flush() {
        // Deletes every queued action before signalling, so the read triggered by the signal finds
        // none.
        executeQuery { db -> db.actionQueries.clearActions() }
        // Emitting wakes the queue flow, which re-reads the action table.
        events.emit(value = Unit)
    }

    /**
     * Returns DatabaseError.DuplicateEntry without writing anything when the action would add an
     * item that already exists, and success otherwise.
     */
    override suspend fun enqueue(action: Action): Outcome<Any, DatabaseError> {
        // The duplicate check and both inserts run in one transaction, so they see one consistent
        // database and are rolled back together if an insert throws.
        val outcome = executeQuery { db ->
            db.transactionWithResult {
                db.insertActionOrDuplicate(action)
            }
        }
        // Signals even when the insert was rejected as a duplicate, so queue collectors re-read in
        // either case.
        events.emit(value = Unit)

        return outcome
    }

    /**
     * Inserts a batch inside one outer transaction; each action goes through the same duplicate
     * check as enqueue, but rejected actions are skipped silently because the per-action outcomes
     * are discarded.
     */
    suspend fun enqueueAll(actions: List<Action>) {
        executeQuery { db ->
            db.transaction {
                // Each action gets its own nested transaction within the outer one, so the
                // duplicate check for a later action also sees the rows already inserted for
                // earlier actions in this call.
                actions.forEach { action ->
                    db.transactionWithResult { db.insertActionChecked(action) }
                }
            }
        }
        // One signal covers the whole batch, so the queue re-reads once.
        events.emit(value = Unit)
    }

    /**
     * Takes correlation ids, not item ids; each id deletes the queued action row carrying that
     * correlation id.
     */
    suspend fun removeAll(items: List<String>) {
        // All deletions commit together in one transaction before the queue is signalled.
        executeQuery { db ->
            db.shoppingListQueries.transaction {
                items.forEach { id -> db.actionQueries.deleteByCorrelationId(id) }
            }
        }
        // Signals once after the batch so queue collectors stop seeing the removed actions.
        events.emit(value = Unit)
    }

    /**
     * Converts a server copy of one list into items, replaces that list's stored rows with them,
     * then reloads state from the tables; returns the outcome of the replace step.
     */
    suspend fun updateShoppingList(dto: ShoppingListDto, completeProducts: List<Product>): Outcome<Unit, Error> {
        // Items of unknown kind map to null and are dropped by mapNotNull, so only products,
        // write-ins and offers are stored.
        val items = dto.items.mapNotNull { dtoItem ->
            when (dtoItem) {
                is ShoppingListItemDto.ShoppingListItemProductDto -> {
                    // Quantities come from the rows stored before the replace, keyed by item id,
                    // and this query runs once for each product item. For example, an item with
                    // key k1 stored at quantity 2.0 keeps 2.0, while a key not yet stored gets
                    // 1.0.
                    val quantities = executeQuery { it.productQueries.selectProducts(dto.id).executeAsList() }
                        .associateBy({ it.id }, { it.quantity })
                    // A product item without a product id has nothing to match against
                    // completeProducts and is stored as a write-in that keeps only its key, title
                    // and status.
                    val productId = dtoItem.attributes?.productId
                    // When the full product is found, it supplies the name, image, aisle,
                    // department, pricing and categories; otherwise the title falls back to the
                    // server title and the other fields to null, false or empty.
                    val product = completeProducts.firstOrNull { it.id == productId }

                    if (productId != null) {
                        ShoppingListItem.Product(
                            id = dtoItem.key,
                            isCompleted = dtoItem.status == ItemStatus.COMPLETED,
                            title = product?.name ?: dtoItem.title,
                            productId = productId,
                            imageUrl = product?.primaryImage,
                            aisle = product?.aisle,
                            department = product?.department,
                            pricing = product?.pricing,
                            flag = product?.flag,
                            isSponsored = false,
                            hasCoupons = product?.hasCoupons ?: false,
                            quantity = quantities[dtoItem.key] ?: 1.0,
                            categories = product?.categories.orEmpty(),
                        )
                    } else {
                        ShoppingListItem.WriteIn(
                            id = dtoItem.key,
                            title = dtoItem.title,
                            isCompleted = dtoItem.status == ItemStatus.COMPLETED,
                        )
                    }
                }
                is ShoppingListItemDto.ShoppingListItemOfferDto -> {
                    // Offer fields are copied straight from the item attributes; a missing offer
                    // id is stored as an empty id, and missing attributes leave the other fields
                    // null.
                    ShoppingListItem.Offer(
                        id = dtoItem.key,
                        isCompleted = dtoItem.status == ItemStatus.COMPLETED,
                        title = dtoItem.title,
                        offerId = dtoItem.attributes?.offerId.orEmpty(),
                        brand = dtoItem.attributes?.brand,
                        imageUrl = dtoItem.attributes?.imageUrl,
                        subtitle = dtoItem.attributes?.subtitle,
                        regularPrice = dtoItem.attributes?.regularPrice,
                        offerDescription = dtoItem.attributes?.offerDescription,
                        description = dtoItem.attributes?.description,
                        validRange = dtoItem.attributes?.validRange,
                        productIds = dtoItem.attributes?.productIds
                    )
                }
                ShoppingListItemDto.Unknown -> null
            }
        }

        // The replace task receives the server list, the converted items and this data source, and
        // runs against the database on the database thread.
        val outcome = executeQuery { db -> ReplaceShoppingListTask(dto, items, this)(db) }

        // State is re-read after the replace so that it shows what was actually written, in
        // position order.
        state.value = executeQuery { db -> db.queryAllShoppingLists() }

        return outcome
    }

    /**
     * The database helpers take the database as receiver and are called only from inside
     * executeQuery callbacks, so they already run on the database thread.
     */
    companion object {
        /**
         * Rebuilds the queued actions in the order selectAllActions returns them, from each header
         * row plus its detail row. A header whose detail row is missing is skipped, and a type not
         * handled below throws IllegalStateException through error.
         */
        private fun SwiftlyShoppingListDb.queryActions(): ArrayList<Action> {
            val actionList = ArrayList<Action>()
            val actions = actionQueries.selectAllActions().executeAsList()

            actions.forEach { action ->
                val actionType = action.type
                val actionId = action.correlationId
                // The stored list id string is turned back into a ShoppingListId for every action
                // type.
                val shoppingListId = ShoppingListId.getFromIdValue(idValue = action.shoppingListId)

                when (actionType) {
                    // Both product action types read from one detail table; the header type
                    // decides which action is built.
                    ActionTypeDb.ADD_PRODUCT, ActionTypeDb.REPLACE_WITH_PRODUCT -> {
                        // Queued product items are always rebuilt as not completed with quantity
                        // 1.0. Categories are stored as one string joined by the |,| separator, so
                        // dairy|,|milk becomes dairy and milk, and an empty string gives one empty
                        // category.
                        productActionQueries.selectProductAction(actionId).executeAsOneOrNull()?.let { product ->
                            val item = ShoppingListItem.Product(
                                id = product.itemId,
                                isCompleted = false,
                                title = product.title,
                                productId = product.productId,
                                imageUrl = product.imageUrl,
                                aisle = product.aisle,
                                department = product.department,
                                pricing = toPricing(
                                    price = product.price,
                                    pricingError = product.pricingError,
                                    pricingTemplate = product.pricingTemplate,
                                    product.qualificationInfo,
                                    product.validityInfo,
                                    promotionType = product.promo,
                                ),
                                flag = product.productFlag,
                                isSponsored = product.isSponsored,
                                hasCoupons = product.hasCoupons,
                                quantity = 1.0,
                                categories = product.categories.split("|,|")
                            )
                            if (actionType == ActionTypeDb.ADD_PRODUCT) {
                                actionList += Action.Add(
                                    correlationId = actionId,
                                    shoppingListId = shoppingListId,
                                    item = item
                                )
                            } else {
                                actionList += Action.ReplaceWithProduct(
                                    correlationId = actionId,
                                    shoppingListId = shoppingListId,
                                    product = item
                                )
                            }
                        }
                    }
                    // A queued write-in keeps only its id and title and is always rebuilt as not
                    // completed.
                    ActionTypeDb.ADD_WRITE_IN -> {
                        writeInActionQueries.selectWriteInAction(actionId).executeAsOneOrNull()?.let { writeIn ->
                            actionList += Action.Add(
                                correlationId = actionId,
                                shoppingListId = shoppingListId,
                                item = ShoppingListItem.WriteIn(
                                    id = writeIn.itemId,
                                    title = writeIn.title,
                                    isCompleted = false
                                )
                            )
                        }
                    }
                    ActionTypeDb.ADD_OFFER -> {
                        // Offer product ids use the same |,| separator; a null column leaves
                        // productIds null.
                        offerActionQueries.selectOfferAction(actionId).executeAsOneOrNull()?.let { offer ->
                            val item = ShoppingListItem.Offer(
                                id = offer.id,
                                isCompleted = false,
                                title = offer.title,
                                offerId = offer.offerId,
                                brand = offer.brand,
                                imageUrl = offer.imageUrl,
                                subtitle = offer.subtitle,
                                regularPrice = offer.regularPrice,
                                offerDescription = offer.offerDescription,
                                description = offer.description,
                                validRange = offer.validRange,
                                productIds = offer.productIds?.split("|,|")
                            )
                            actionList += Action.Add(
                                correlationId = actionId,
                                shoppingListId = shoppingListId,
                                item = item
                            )
                        }
                    }
                    // The remove, title, completion, reorder and quantity actions each read one
                    // detail row and copy its fields into the matching action.
                    ActionTypeDb.REMOVE -> {
                        removeQueries.selectRemove(actionId).executeAsOneOrNull()?.let { remove ->
                            actionList += Action.Remove(
                                correlationId = actionId,
                                shoppingListId = shoppingListId,
                                itemId = remove.itemId
                            )
                        }
                    }
                    ActionTypeDb.UPDATE_TITLE -> {
                        updateTitleQueries.selectUpdateTitle(actionId).executeAsOneOrNull()?.let { writeIn ->
                            actionList += Action.UpdateTitle(
                                correlationId = actionId,
                                shoppingListId = shoppingListId,
                                itemId = writeIn.itemId,
                                title = writeIn.title
                            )
                        }
                    }
                    ActionTypeDb.SET_COMPLETION -> {
                        setCompletionQueries.selectSetCompletion(actionId).executeAsOneOrNull()?.let { setCompletion ->
                            actionList += Action.SetCompletion(
                                correlationId = actionId,
                                shoppingListId = shoppingListId,
                                itemId = setCompletion.itemId,
                                isCompleted = setCompletion.isCompleted
                            )
                        }
                    }
                    ActionTypeDb.REORDER -> {
                        reorderQueries.selectReorder(actionId).executeAsOneOrNull()?.let { reorder ->
                            actionList += Action.Reorder(
                                correlationId = actionId,
                                shoppingListId = shoppingListId,
                                idsOrder = reorder.ids
                            )
                        }
                    }
                    ActionTypeDb.UPDATE_QUANTITY -> {
                        updateQuantityQueries.selectUpdateQuantity(actionId).executeAsOneOrNull()?.let { updateQuantity ->
                            actionList += Action.UpdateQuantity(
                                correlationId = actionId,
                                shoppingListId = shoppingListId,
                                itemId = updateQuantity.itemId,
                                quantity = updateQuantity.quantity
                            )
                        }
                    }
                    else -> error("Item action not found!")
                }
            }

            return actionList
        }

        /**
         * Builds every stored list by collecting its write-ins, products and offers with their
         * stored positions, then ordering them by position.
         */
        private fun SwiftlyShoppingListDb.queryAllShoppingLists(): ArrayList<ShoppingList> {
            val lists = shoppingListQueries.selectAllShoppingLists().executeAsList()

            return lists.mapTo(destination = ArrayList()) { list ->
                val itemsWithIndices = ArrayList<Pair<Int, ShoppingListItem>>()
                val id = list.id
                itemsWithIndices.addAll(
                    elements = writeInQueries.selectWriteInItems(id).executeAsList().map { writeIn ->
                        writeIn.position.toInt() to ShoppingListItem.WriteIn(
                            id = writeIn.id,
                            title = writeIn.title,
                            isCompleted = writeIn.isCompleted
                        )
                    }
                )
                itemsWithIndices.addAll(
                    elements = productQueries
                                   .selectProducts(id)
                                   .executeAsList()
                                   .map { product ->
                                       val pricing = toPricing(
                                           price = product.price,
                                           pricingError = product.pricingError,
                                           pricingTemplate = product.pricingTemplate,
                                           product.qualificationInfo,
                                           product.validityInfo,
                                           promotionType = product.promo,
                                       )
                                       // Stored positions are narrowed to Int with toInt before
                                       // sorting.
                                       product.position.toInt() to ShoppingListItem.Product(
                                           id = product.id,
                                           isCompleted = product.isCompleted,
                                           title = product.title,
                                           productId = product.productId,
                                           imageUrl = product.imageUrl,
                                           aisle = product.aisle,
                                           department = product.department,
                                           pricing = pricing,
                                           flag = product.productFlag,
                                           isSponsored = product.isSponsored,
                                           hasCoupons = product.hasCoupons,
                                           quantity = product.quantity,
                                           categories = product.categories.split("|,|")
                                       )
                                   }
                )
                itemsWithIndices.addAll(
                    elements = offerQueries
                                   .selectOffers(id)
                                   .executeAsList()
                                   .map { offer ->
                                       offer.position.toInt() to ShoppingListItem.Offer(
                                           id = offer.id,
                                           isCompleted = offer.isCompleted,
                                           title = offer.title,
                                           offerId = offer.offerId,
                                           brand = offer.brand,
                                           imageUrl = offer.imageUrl,
                                           subtitle = offer.subtitle,
                                           regularPrice = offer.regularPrice,
                                           offerDescription = offer.offerDescription,
                                           description = offer.description,
                                           validRange = offer.validRange,
                                           productIds = offer.productIds?.split("|,|")
                                       )
                                   }
                )

                // sortedBy is stable, so items with equal positions keep their insertion order:
                // write-ins, then products, then offers. Example: a product at 0, an offer at 1
                // and a write-in at 2 come out as product, offer, write-in.
                ShoppingList(
                    id = id,
                    revisionId = list.revisionId,
                    items = itemsWithIndices.sortedBy { it.first }.map { pair -> pair.second }
                )
            }
        }

        /**
         * Rejects a duplicate add before any write, then stores the header row followed by the
         * type-specific detail row; both rows carry the action's correlation id, which links them.
         */
        private fun SwiftlyShoppingListDb.insertActionOrDuplicate(action: Action): Outcome<Any, DatabaseError> {
            val actionType = ActionTypeDb.getActionTypeDb(action)

            if (containsDuplicateItem(action, actionType)) {
                return Outcome.Error(DatabaseError.DuplicateEntry)
            }

            // The header row holds the type that queryActions later uses to choose which detail
            // table to read.
            actionQueries.insertAction(
                correlationId = action.correlationId,
                shoppingListId = action.shoppingListId.value,
                type = actionType
            )

            // The returned insert function is invoked immediately, so it runs inside the caller's
            // transaction.
            getInsertActionTypeQuery(action)()

            return Outcome.Success(Unit)
        }

        /**
         * Follows the same steps as insertActionOrDuplicate; enqueueAll calls it and discards the
         * outcome.
         */
        private fun SwiftlyShoppingListDb.insertActionChecked(action: Action): Outcome<*, *> {
            val actionType = ActionTypeDb.getActionTypeDb(action)

            if (containsDuplicateItem(action, actionType)) {
                return Outcome.Error(DatabaseError.DuplicateEntry)
            }

            actionQueries.insertAction(
                correlationId = action.correlationId,
                shoppingListId = action.shoppingListId.value,
                type = actionType,
            )

            getInsertActionTypeQuery(action)()

            return Outcome.Success(Unit)
        }

        /**
         * Picks the insert for the action's detail table without running it; the insert classes
         * are callable with no arguments, and the caller invokes the returned function.
         */
        private fun SwiftlyShoppingListDb.getInsertActionTypeQuery(action: Action): () -> Unit {
            val actionId = action.correlationId
            return when (action) {
                is Action.Add -> when (val item = action.item) {
                    is ShoppingListItem.Product -> {
                        ProductActionInsert(item, this, actionId)
                    }
                    is ShoppingListItem.WriteIn -> {
                        WriteInActionInsert(this, action, actionId)
                    }
                    is ShoppingListItem.Offer -> {
                        OfferActionInsert(this, action, actionId)
                    }
                    else -> {
                        // An add whose item is of an unhandled kind gets a no-op, so the caller
                        // writes only its header row.
                        logger.d { "Unknown Shopping list item" }
                        return {}
                    }
                }
                is Action.ReplaceWithProduct -> {
                    // A replace stores its product through the same insert as a product add, which
                    // matches the shared detail table read in queryActions.
                    ProductActionInsert(action.product, this, actionId)
                }
                is Action.Remove -> {
                    RemoveActionInsert(this, action, actionId)
                }
                is Action.UpdateTitle -> {
                    UpdateTitleInsert(this, action, actionId)
                }
                is Action.SetCompletion -> {
                    SetCompletionInsert(this, action, actionId)
                }
                is Action.Reorder -> {
                    ReorderInsert(this, action, actionId)
                }
                is Action.UpdateQuantity -> {
                    UpdateQuantityInsert(this, action, actionId)
                }
                else -> {
                    // Unhandled action types also get a no-op, after a warning is logged.
                    logger.w { "Unknown action type." }
                    return {}
                }
            }
        }

        /**
         * Reports whether an add or replace matches an item that already exists in the stored
         * lists once all queued actions are applied to them; every other action type passes.
         */
        private fun SwiftlyShoppingListDb.containsDuplicateItem(action: Action, actionType: ActionTypeDb): Boolean {
            // Only an add has an item id to compare; for a replace this stays null.
            val actionItemId = (action as? Action.Add)?.item?.id
            // The value compared depends on the type: offer id for offers, product id for product
            // adds and replacements, and title for write-ins. When no value applies, the method
            // returns false without reading the database.
            val actionPayload = when (actionType) {
                // The casts rely on actionType having been derived from this same action.
                ActionTypeDb.ADD_OFFER -> ((action as Action.Add).item as ShoppingListItem.Offer).offerId
                ActionTypeDb.ADD_PRODUCT -> ((action as Action.Add).item as ShoppingListItem.Product).productId
                ActionTypeDb.ADD_WRITE_IN -> ((action as Action.Add).item as ShoppingListItem.WriteIn).title
                ActionTypeDb.REPLACE_WITH_PRODUCT -> (action as Action.ReplaceWithProduct).product.productId
                else -> null
            } ?: return false

            // Apply the queued actions to every stored list before looking for duplicates
            val allItems = queryAllShoppingLists().flatMap { list ->
                ArrayList(list.items).apply { queryActions().forEach { action -> action(this) } }
            }

            // Matches across every list, not only the action's own list, comparing each item's
            // product id, title or offer id with the value, then compares item ids. Example:
            // adding product p1 returns true if any list, after queued actions, already holds a
            // product whose productId is p1.
            return allItems.any { item ->
                when (item) {
                    is ShoppingListItem.Product -> item.productId == actionPayload
                    is ShoppingListItem.WriteIn -> item.title == actionPayload
                    is ShoppingListItem.Offer -> item.offerId == actionPayload
                }
            } || allItems.any { item -> item.id == actionItemId }
        }

        /**
         * Turns stored pricing columns into a Pricing value; both call sites pass
         * qualificationInfo and validityInfo by position, so their order here must stay the same.
         */
        private fun toPricing(
            price: String?,
            pricingError: PricingError?,
            pricingTemplate: PricingTemplate?,
            qualificationInfo: String?,
            validityInfo: String?,
            promotionType: String?
        ): Pricing {
            // A stored error wins; a missing price with no stored error becomes
            // PricingError.Unavailable.
            return if (pricingError != null || price == null) {
                Pricing.Error(pricingError ?: PricingError.Unavailable)
            } else {
                // From here on the price is non-null, so every Data branch uses it directly.
                when (pricingTemplate) {
                    // Promotional templates keep the qualification text in qualificationInfo, and
                    // a missing promotion type becomes an empty promo string. Example: price 2.99,
                    // template OnPromo and qualification Buy 2 give promotion data whose
                    // qualificationInfo is Buy 2.
                    PricingTemplate.NewPrice, PricingTemplate.OnPromo -> {
                        Pricing.Data(
                            data = PricingData(
                                price = price,
                                promotion = PromotionDetails(
                                    promo = promotionType.orEmpty(),
                                    qualificationInfo = qualificationInfo,
                                    validityInfo = validityInfo,
                                    stackedPromoText = null
                                ),
                                template = pricingTemplate
                            )
                        )
                    }
                    // For this template the qualification text is moved into stackedPromoText and
                    // qualificationInfo is left null.
                    PricingTemplate.StackedNewPrice -> {
                        Pricing.Data(
                            data = PricingData(
                                price = price,
                                promotion = PromotionDetails(
                                    promo = promotionType.orEmpty(),
                                    qualificationInfo = null,
                                    validityInfo = validityInfo,
                                    stackedPromoText = qualificationInfo
                                ),
                                template = pricingTemplate
                            )
                        )
                    }
                    // Regular and unavailable templates carry the price without any promotion
                    // details.
                    PricingTemplate.RegPrice, PricingTemplate.Unavailable -> {
                        Pricing.Data(
                            data = PricingData(
                                price = price,
                                promotion = null,
                                template = pricingTemplate
                            )
                        )
                    }
                    // A stored price with no template is still reported as unavailable pricing.
                    null -> {
                        Pricing.Error(error = PricingError.Unavailable)
                    }
                }
            }
        }
    }
}
