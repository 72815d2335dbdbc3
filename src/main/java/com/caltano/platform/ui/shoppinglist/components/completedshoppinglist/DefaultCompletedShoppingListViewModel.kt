/*
 * Shows and edits the completed items of one shopping list. onAttached stores the list id from the
 * arguments, and onActive subscribes to the interactor's list flow for that id, keeping only
 * completed items in the model state and logging their count. mapViewState turns that state into a
 * collapsible list with a swipe-to-delete action, tap-to-uncheck, and drag reordering when the app
 * configuration allows it. UI callbacks either go through onIntent to handleIntent or call
 * listItemAction directly, and both paths end in suspend interactor calls.
 */
package com.caltano.platform.ui.shoppinglist.components.completedshoppinglist

import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.framework.log.ListItemAction
import com.caltano.platform.framework.log.ListItemActionType
import com.caltano.platform.framework.log.ShoppingListQuantityCompleted
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemStyle
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlySwipeActionDirection
import com.caltano.platform.ui.componentCore.SwiftlySwipeActionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.shoppinglist.util.getListItemType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Starts from the state built by CompletedShoppingListModelStateFactory and produces
 * CompletedShoppingListViewState, with Any as the fifth type argument.
 */
internal class DefaultCompletedShoppingListViewModel(
    private val shoppingListInteractor: ShoppingListInteractor,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher
) :
    BaseSwiftlyMviModel<DefaultCompletedShoppingListViewModel.CompletedShoppingListModelState, CompletedShoppingListArguments, CompletedShoppingListIntent, CompletedShoppingListViewState, Any>(
        modelStateFactory = CompletedShoppingListModelStateFactory,
        dependencies = viewModelDependencies,
        singleThreadDispatcher = singleThreadDispatcher
    ),
    CompletedShoppingListViewModel {

    /**
     * handleSwipeAction compares against this id, so the swipe action below and that check stay in
     * step only while both use this value.
     */
    private val trailingActionId = "trailing-delete"

    /**
     * Built once per instance, so the label is resolved from the string provider only at
     * construction. The component calls the lambda as (actionId, itemId), and it passes them to
     * handleSwipeAction in the opposite order.
     */
    private val trailingActions = listOf(
        SwiftlySwipeActionViewState(
            id = trailingActionId,
            text = viewModelDependencies.stringProvider.string(Strings.shopping_list_delete_item),
            icon = SemanticIcon.Delete,
            iconForegroundColor = SemanticColor.AdditionalOnFail,
            backgroundColor = SemanticColor.AdditionalFail,
            action = { actionId, itemId -> handleSwipeAction(itemId, actionId) },
            direction = SwiftlySwipeActionDirection.Left
        )
    )

    override fun onActive() {
        super.onActive()

        // Fetch ShoppingList
        launchActive {
            // The list id is read once, when the subscription starts.
            shoppingListInteractor
                .shoppingList(modelState.shoppingListId)
                .map { shoppingList ->
                    shoppingList.items.filter { it.isCompleted }
                }
                .distinctUntilChanged()
                .collect { items ->

                    updateState {
                        copy(
                            shoppingListState = items,
                        )
                    }

                    // One event per distinct completed list; three completed items send quantity
                    // "3".
                    viewModelDependencies.telemetryLogger.logEvent(
                        ShoppingListQuantityCompleted(
                            quantity = items.size.toString()
                        )
                    )
                }
        }
    }

    override suspend fun handleIntent(state: CompletedShoppingListModelState, intent: CompletedShoppingListIntent) {
        when (intent) {
            CompletedShoppingListIntent.OnExpandedToggled -> {
                // Reads the current flag and inverts it inside the update, so repeated taps
                // alternate between expanded and collapsed.
                updateState { copy(isListExpanded = !isListExpanded) }
            }

            is CompletedShoppingListIntent.OnItemMoved -> {
                val shoppingListId = modelState.shoppingListId
                // The position is the drag target index within the completed list, passed on
                // unchanged from onOrderChanged.
                shoppingListInteractor.reorder(
                    shoppingListId = shoppingListId,
                    itemId = intent.itemId,
                    position = intent.position
                )
            }

            is CompletedShoppingListIntent.OnItemDeleted -> {
                listItemAction(intent.itemId, ListItemActionType.Delete)
            }

            is CompletedShoppingListIntent.OnUnchecked -> {
                listItemAction(intent.itemId, ListItemActionType.Uncheck)
            }
        }
    }

    /**
     * Looks the item up in the current completed list by id. An id that is not there does nothing,
     * and action types other than Uncheck and Delete are ignored.
     */
    private fun listItemAction(itemId: String, type: ListItemActionType) {
        val item = modelState.shoppingListState.firstOrNull { it.id == itemId }
        item?.let {

            //logging
            if (type == ListItemActionType.Uncheck) {
                // Logs before toggling completion. Once the item is no longer completed, the next
                // flow emission filters it out of this list.
                launchActive {
                    viewModelDependencies.telemetryLogger.logEvent(
                        ListItemAction(
                            itemId = when (item) {
                                is ShoppingListItem.Product -> (item as ShoppingListItem.Product).productId
                                is ShoppingListItem.WriteIn -> itemId
                                is ShoppingListItem.Offer -> (item as ShoppingListItem.Offer).offerId
                            },
                            listActionType = type.name,
                            listItemType = item.getListItemType().name,
                            listItemName = item.title
                        )
                    )

                    shoppingListInteractor.toggleItemCompletion(
                        id = modelState.shoppingListId,
                        itemId = itemId
                    )
                }
            }

            if (type == ListItemActionType.Delete) {
                launchActive {
                    // Deletes by the id of the item found in state, which equals the id that was
                    // passed in.
                    shoppingListInteractor.delete(
                        shoppingListId = modelState.shoppingListId,
                        itemId = item.id
                    )
                }
            }

        }
    }

    private fun handleSwipeAction(itemId: String, actionId: String) {
        // Any other action id is ignored.
        if (actionId == trailingActionId) listItemAction(itemId, ListItemActionType.Delete)
    }

    /**
     * Bound as every item's tap handler, so tapping a completed item unchecks it.
     */
    private fun uncheckItem(itemId: String) {
        listItemAction(itemId, ListItemActionType.Uncheck)
    }

    override fun mapViewState(currentState: CompletedShoppingListModelState): CompletedShoppingListViewState {
        val mappedItems = currentState.shoppingListState.map { listItem ->
            val displayState = when (listItem) {
                is ShoppingListItem.Product -> {
                    // Products and offers share the SKU style. A missing image URL is replaced by
                    // an empty string, so a Remote source is always built.
                    SwiftlyShoppingListItemStyle.SKU(
                        imageSource = SwiftlyImageSource.Remote(listItem.imageUrl ?: ""),
                        titleText = listItem.title,
                        completed = listItem.isCompleted
                    )
                }

                is ShoppingListItem.WriteIn -> {
                    // Write-ins use the manual style, with a bare text input prefilled with the
                    // title.
                    SwiftlyShoppingListItemStyle.Manual(
                        text = listItem.title,
                        completed = listItem.isCompleted,
                        textInput = SwiftlyTextInputViewState.Bare(
                            text = listItem.title,
                        ),
                    )
                }

                is ShoppingListItem.Offer -> {
                    SwiftlyShoppingListItemStyle.SKU(
                        imageSource = SwiftlyImageSource.Remote(listItem.imageUrl ?: ""),
                        titleText = listItem.title,
                        completed = listItem.isCompleted
                    )
                }
            }

            // Icon taps are disabled, and item taps route to uncheckItem.
            SwiftlyShoppingListItemViewState(
                id = listItem.id,
                style = displayState,
                onIconTapped = null,
                onItemTapped = ::uncheckItem
            )
        }

        // Both Initialized and Loading count as loading here.
        val isLoading = currentState.commonState.dataLoadState == LoadState.Initialized ||
            currentState.commonState.dataLoadState is LoadState.Loading

        // Read from configuration on every mapping rather than cached.
        val isListReorderingEnabled =
            viewModelDependencies.appConfigurationProvider.shoppingListConfiguration.isReorderEnabled

        return CompletedShoppingListViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            editableListViewState = if (mappedItems.isNotEmpty()) {
                // For list id "abc" the list id becomes "abc-completed".
                SwiftlyEditableListViewState.ShoppingList(
                    id = "${currentState.shoppingListId.value}-completed",
                    headline = SwiftlyHeadlineViewState.TrailingIcon(
                        id = "completed-list-headline",
                        title = SemanticText.PluralFormattedRes(
                            resId = Strings.shopping_list_completed_item_quantity,
                            quantity = mappedItems.size,
                            args = listOf(mappedItems.size)
                        ),
                        iconTrailing = if (modelState.isListExpanded) {
                            SemanticIcon.ArrowDropDown
                        } else {
                            SemanticIcon.ArrowRight
                        },
                        tapAction = ::onHeadlineTap
                    ),
                    isSkeleton = isLoading,
                    isExpanded = currentState.isListExpanded,
                    trailingActions = trailingActions,
                    items = mappedItems,
                    onOrderChanged = ::onOrderChanged.takeIf { isListReorderingEnabled }
                )
            } else {
                null
            }
        )
    }

    /**
     * The headline id is not used, so any tap on the headline toggles the list.
     */
    private fun onHeadlineTap(headlineId: String) {
        onIntent(CompletedShoppingListIntent.OnExpandedToggled)
    }

    /**
     * A drag moves the item at [fromIndex] of the shown list to [toIndex].
     */
    private fun onOrderChanged(fromIndex: Int, toIndex: Int) {
        // The index refers to the stored completed list, which mapViewState shows in the same
        // order. Moving index 1 to 0 sends OnItemMoved with the second item's id and position 0,
        // and an index out of range is ignored.
        modelState.shoppingListState.getOrNull(fromIndex)?.let { item ->
            onIntent(CompletedShoppingListIntent.OnItemMoved(item.id, toIndex))
        }
    }

    override fun onAttached(args: CompletedShoppingListArguments) {
        super.onAttached(args)
        // Only the list id comes from the arguments. The rest of the state keeps its factory
        // values.
        updateState { copy(shoppingListId = args.shoppingListId) }
    }

    /**
     * Holds the common load state, the filtered completed items, the expand flag and the list id
     * whose flow onActive collects.
     */
    data class CompletedShoppingListModelState(
        override val commonState: CommonState,
        val shoppingListState: List<ShoppingListItem>,
        val isListExpanded: Boolean,
        val shoppingListId: ShoppingListId
    ) : StateCommon {
        /**
         * Replaces only the common state and keeps the items, flag and id unchanged.
         */
        override fun copyCommon(commonState: CommonState): CompletedShoppingListModelState {
            return copy(
                commonState = commonState
            )
        }
    }
}
