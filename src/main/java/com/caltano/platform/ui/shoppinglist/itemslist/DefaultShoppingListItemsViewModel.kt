/*
 * Drives the shopping-list items screen by combining an active-list child and a completed-list
 * child under one composite view model. Both children receive the same list id and hidden flag.
 * Clicks reported by the active child are re-emitted as this screen's own events. Its own state
 * tracks the id, whether the tab is hidden and whether the list has no items, and these decide
 * between an empty view state, a loading skeleton, the onboarding narrative or no narrative.
 * onActive reads the list id that onAttached stores in the model state.
 */
package com.caltano.platform.ui.shoppinglist.itemslist

import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation
import com.caltano.platform.ui.componentCore.SwiftlyDividerStrokeStyle
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeListViewState
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeViewState
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListArguments
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListExternalEvent
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.CompletedShoppingListArguments
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.CompletedShoppingListViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The two view models listed here are the children whose arguments getChildArguments builds, so
 * adding a child to this list also needs a new branch there.
 */
class DefaultShoppingListItemsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    val viewModelDependencies: ViewModelDependencies,
    val activeShoppingListViewModel: ActiveShoppingListViewModel,
    val completedShoppingListViewModel: CompletedShoppingListViewModel,
    val shoppingListInteractor: ShoppingListInteractor,
) : CompositeViewModel<ShoppingListItemsModelState, ShoppingListItemsArguments, ShoppingListItemsIntent, ShoppingListItemsViewState, ShoppingListItemsExternalEvent>(
    listOf(activeShoppingListViewModel, completedShoppingListViewModel),
    singleThreadDispatcher,
    viewModelDependencies,
    ShoppingListItemsModelStateFactory,
), ShoppingListItemsViewModel {

    /**
     * Both children get the same shoppingListId and isHidden, so hiding this tab hides the active
     * and completed lists alike; a child outside the two known ones throws instead of returning
     * null.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: ShoppingListItemsArguments): Any? {
        return when (child) {
            activeShoppingListViewModel -> ActiveShoppingListArguments(
                shoppingListId = args.shoppingListId,
                isHidden = args.isHidden,
            )
            completedShoppingListViewModel -> CompletedShoppingListArguments(
                shoppingListId = args.shoppingListId,
                isHidden = args.isHidden,
            )
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Only product, offer and find-item clicks from the active child are forwarded, wrapped in
     * this screen's matching events with the same ids; every other event, including any from the
     * completed child, is dropped silently.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is ActiveShoppingListExternalEvent.DidClickProduct ->
                handleExternalEvent(ShoppingListItemsExternalEvent.DidClickProduct(externalEvent.productId))
            is ActiveShoppingListExternalEvent.DidClickOffer ->
                handleExternalEvent(ShoppingListItemsExternalEvent.DidClickOffer(externalEvent.offerId))
            is ActiveShoppingListExternalEvent.DidClickFindItem ->
                handleExternalEvent(
                    ShoppingListItemsExternalEvent.DidClickFindItem(externalEvent.itemId, externalEvent.title))
            else -> {}
        }
    }

    /**
     * OnTabVisibilityChange is the only intent.
     */
    override suspend fun handleIntent(state: ShoppingListItemsModelState, intent: ShoppingListItemsIntent) {
        // Only isHidden changes here; because mapViewState returns the empty view state while
        // hidden, toggling it shows or clears the whole narrative area.
        when (intent) {
            is ShoppingListItemsIntent.OnTabVisibilityChange ->
                updateState { copy(isHidden = intent.isHidden) }
        }
    }

    override fun mapViewState(state: ShoppingListItemsModelState): ShoppingListItemsViewState {
        // Returned before any load-state check, so a hidden tab shows nothing even while data is
        // loading.
        if (state.isHidden) return ShoppingListItemsViewState.empty
        // Starts as the three-step onboarding narrative; each step's id is its title string, so
        // the three ids stay distinct only while the three titles differ.
        var narrativeListViewState: SwiftlyNarrativeListViewState? = SwiftlyNarrativeListViewState(
            narratives = listOf(
                SwiftlyNarrativeViewState(
                    id = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_title_1),
                    image = SwiftlyImageSource.Semantic(SemanticImage.ShoppingListOnboardingNarrative1),
                    titleText = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_title_1),
                    descriptionText = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_description_1),
                ),
                SwiftlyNarrativeViewState(
                    id = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_title_2),
                    image = SwiftlyImageSource.Semantic(SemanticImage.ShoppingListOnboardingNarrative2),
                    titleText = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_title_2),
                    descriptionText = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_description_2),
                ),
                SwiftlyNarrativeViewState(
                    id = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_title_3),
                    image = SwiftlyImageSource.Semantic(SemanticImage.ShoppingListOnboardingNarrative3),
                    titleText = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_title_3),
                    descriptionText = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_description_3),
                ),
            ),
            dividerViewState = SwiftlyDividerViewState(
                orientation = SwiftlyDividerOrientation.Vertical,
                thickness = SwiftlyDividerThickness.Thick,
                strokeStyle = SwiftlyDividerStrokeStyle.Dash,
            ),
            isSkeleton = false,
        )
        // Picks the narrative by load state and emptiness: Loading or Initialized gives a skeleton
        // whatever the list holds; any other load state with isListEmpty false gives null; any
        // other load state with isListEmpty true keeps the onboarding narrative built above.
        val loadState = state.commonState.dataLoadState
        // The skeleton keeps the same vertical dashed divider as the real narrative, so only the
        // step content changes once loading ends; its ids "1", "2" and "3" only need to differ
        // from one another.
        if (loadState is LoadState.Loading || loadState is LoadState.Initialized) {
            // Skeleton placeholders while the list is still loading
            narrativeListViewState = SwiftlyNarrativeListViewState(
                narratives = listOf(
                    SwiftlyNarrativeViewState.skeleton("1"),
                    SwiftlyNarrativeViewState.skeleton("2"),
                    SwiftlyNarrativeViewState.skeleton("3"),
                ),
                dividerViewState = SwiftlyDividerViewState(
                    orientation = SwiftlyDividerOrientation.Vertical,
                    thickness = SwiftlyDividerThickness.Thick,
                    strokeStyle = SwiftlyDividerStrokeStyle.Dash,
                ),
                isSkeleton = true,
            )
        } else if (!state.isListEmpty) {
            // The onboarding narrative is only shown for an empty list
            narrativeListViewState = null
        }
        return ShoppingListItemsViewState(CommonViewState(), narrativeListViewState, false)
    }

    /**
     * super.onActive runs first so the base class can finish its own activation before this
     * collector starts.
     */
    override fun onActive() {
        super.onActive()
        // The collector runs inside launchActive and sets isListEmpty on each emission, so adding
        // the first item drops the onboarding narrative and removing the last one brings it back.
        launchActive {
            // The list id is read once, when the collection starts, from whatever the model state
            // holds at that moment.
            shoppingListInteractor.shoppingList(modelState.shoppingListId).collect { shoppingList ->
                updateState { copy(isListEmpty = shoppingList.items.isEmpty()) }
            }
        }
    }

    /**
     * Copies the arguments into model state after the base class handles them, so handleIntent and
     * mapViewState later read isHidden from state and not from the arguments.
     */
    override fun onAttached(arguments: ShoppingListItemsArguments) {
        super.onAttached(arguments)
        updateState {
            copy(
                shoppingListId = arguments.shoppingListId,
                isHidden = arguments.isHidden,
            )
        }
    }
}
