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
 * Composite view model over the active and completed list children; on its own it renders only the
 * onboarding narrative, or skeletons while loading.
 */
class DefaultShoppingListItemsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    val viewModelDependencies: ViewModelDependencies,
    val activeShoppingListViewModel: ActiveShoppingListViewModel,
    val completedShoppingListViewModel: CompletedShoppingListViewModel,
    val shoppingListInteractor: ShoppingListInteractor,
) : CompositeViewModel(
    listOf(activeShoppingListViewModel, completedShoppingListViewModel),
    singleThreadDispatcher,
    viewModelDependencies,
    ShoppingListItemsModelStateFactory,
), ShoppingListItemsViewModel {

    /**
     * Both children get the same list id and hidden flag as this parent. Any other child throws,
     * so a new child needs a branch here.
     */
    override fun getChildArguments(model: MviViewModel, arguments: Arguments): Arguments {
        // Throws ClassCastException unless the arguments are ShoppingListItemsArguments.
        val args = arguments as ShoppingListItemsArguments
        return when (model) {
            activeShoppingListViewModel -> ActiveShoppingListArguments(
                shoppingListId = args.shoppingListId,
                isHidden = args.isHidden,
            )
            completedShoppingListViewModel -> CompletedShoppingListArguments(
                shoppingListId = args.shoppingListId,
                isHidden = args.isHidden,
            )
            else -> throw IllegalArgumentException("Unknown child $model")
        }
    }

    /**
     * Only these three active-list clicks are re-emitted as this view model's own events; every
     * other child event, including all from the completed list, is dropped.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is ActiveShoppingListExternalEvent.DidClickProduct ->
                handleExternalEvent(DidClickProduct(externalEvent.productId))
            is ActiveShoppingListExternalEvent.DidClickOffer ->
                handleExternalEvent(ShoppingListItemsExternalEvent.DidClickOffer(externalEvent.offer))
            is ActiveShoppingListExternalEvent.DidClickFindItem ->
                handleExternalEvent(
                    DidClickFindItem(externalEvent.itemId, externalEvent.title))
            else -> {}
        }
    }

    /**
     * Only OnTabVisibilityChange is accepted: the cast throws for any other intent type.
     */
    override suspend fun handleIntent(state: ModelState, intent: Intent) {
        state as ShoppingListItemsModelState
        intent as ShoppingListItemsIntent.OnTabVisibilityChange
        when (intent) {
            is ShoppingListItemsIntent.OnTabVisibilityChange ->
                updateState { (it as ShoppingListItemsModelState).copy(isHidden = intent.isHidden) }
        }
    }

    /**
     * Order matters: hidden returns the empty view state first, then loading shows skeletons, then
     * a non-empty list removes the narrative. Only a loaded, empty list keeps the three-step
     * onboarding.
     */
    override fun mapViewState(state: ModelState): ViewState {
        state as ShoppingListItemsModelState
        if (state.isHidden) return ShoppingListItemsViewState.empty
        var narrativeListViewState: SwiftlyNarrativeListViewState? = SwiftlyNarrativeListViewState(
            itemList = listOf(
                SwiftlyNarrativeViewState(
                    label = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_title_1),
                    imageSource = SwiftlyImageSource.Semantic(SemanticImage.ShoppingListOnboardingNarrative1),
                    title = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_title_1),
                    description = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_description_1),
                ),
                SwiftlyNarrativeViewState(
                    label = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_title_2),
                    imageSource = SwiftlyImageSource.Semantic(SemanticImage.ShoppingListOnboardingNarrative2),
                    title = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_title_2),
                    description = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_description_2),
                ),
                SwiftlyNarrativeViewState(
                    label = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_title_3),
                    imageSource = SwiftlyImageSource.Semantic(SemanticImage.ShoppingListOnboardingNarrative3),
                    title = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_title_3),
                    description = viewModelDependencies.stringProvider.string(Strings.shopping_list_instruction_description_3),
                ),
            ),
            verticalDivider = SwiftlyDividerViewState(
                orientation = SwiftlyDividerOrientation.Vertical,
                thickness = SwiftlyDividerThickness.Thick,
                strokeStyle = SwiftlyDividerStrokeStyle.Dash,
            ),
            isLoading = false,
        )
        val loadState = state.commonState.dataLoadState
        // Initialized is handled the same as Loading; any other load state falls through to the
        // list-empty check.
        if (loadState is LoadState.Loading || loadState is LoadState.Initialized) {
            // Skeleton placeholders while the list is still loading
            narrativeListViewState = SwiftlyNarrativeListViewState(
                itemList = listOf(
                    SwiftlyNarrativeViewState.skeleton("1"),
                    SwiftlyNarrativeViewState.skeleton("2"),
                    SwiftlyNarrativeViewState.skeleton("3"),
                ),
                verticalDivider = SwiftlyDividerViewState(
                    orientation = SwiftlyDividerOrientation.Vertical,
                    thickness = SwiftlyDividerThickness.Thick,
                    strokeStyle = SwiftlyDividerStrokeStyle.Dash,
                ),
                isLoading = true,
            )
        } else if (!state.isListEmpty) {
            // The onboarding narrative is only shown for an empty list
            narrativeListViewState = null
        }
        // A null narrative list means the list has items and no onboarding is shown.
        return ShoppingListItemsViewState(CommonViewState(), narrativeListViewState, false)
    }

    /**
     * The list id is read from model state, so onAttached must have stored it before activation.
     * Each emission only refreshes isListEmpty, which mapViewState uses to decide whether the
     * narrative is shown.
     */
    override fun onActive() {
        super.onActive()
        launchActive {
            shoppingListInteractor.shoppingList((modelState as ShoppingListItemsModelState).shoppingListId).collect { shoppingList ->
                updateState { (it as ShoppingListItemsModelState).copy(isListEmpty = shoppingList.items.isEmpty()) }
            }
        }
    }

    /**
     * Stores the id and hidden flag in model state, where onActive and mapViewState read them.
     */
    override fun onAttached(arguments: Arguments) {
        arguments as ShoppingListItemsArguments
        super.onAttached(arguments)
        updateState {
            (it as ShoppingListItemsModelState).copy(
                shoppingListId = arguments.shoppingListId,
                isHidden = arguments.isHidden,
            )
        }
    }
}
