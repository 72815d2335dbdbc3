/*
 * Shows one category's products as a list and lets the user narrow it with value filters and flag
 * toggles in a refine drawer. The view model wraps a single child product component: it passes
 * that child its arguments, forwards two of its events, and copies its view state into this model
 * state while active. loadData first clears the child's products, then fetches the category with
 * the currently checked filters and the home store id. On success it updates this state and hands
 * the products to the child. mapViewState chooses between the error, skeleton, empty and loaded
 * layouts, and builds drawer callbacks that only edit model state; products are reloaded only from
 * Apply or Clear all.
 */
package com.caltano.platform.feature.products.presentation.productlist

import app.defaults.PaymentMethodVenmoLambdas
import app.onsale.reducers.setArguments
import app.products.actions.BuildProductListStateFunction
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.feature.products.presentation.search.SearchFilter
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.feature.products.presentation.search.refineBottomSheet
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFilterChipViewState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyRefineApplyViewState
import com.caltano.platform.ui.componentCore.SwiftlyRefineClearAllViewState
import com.caltano.platform.ui.componentCore.SwiftlyRefineDrawerViewState
import com.caltano.platform.ui.componentCore.SwiftlyRefineRowToggleViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleTileViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleTilesViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.util.replaceItemMatching
import koinmodules.MiscModuleLambda
import koinmodules.ProviderModuleLambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter

/**
 * The product component view model is the only child given to CompositeViewModel, and the initial
 * model state comes from a factory built from the app's search configuration.
 */
public class DefaultProductListViewModel constructor(
    public val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val productsInteractor: ProductsInteractor,
    private val productComponentViewModel: ProductComponentViewModel,
    public val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher,
) : CompositeViewModel<ProductListModelState, ProductListArguments, Intent, ProductListViewState, ProductListExternalEvent>(
    listOf(productComponentViewModel),
    singleThreadDispatcher,
    viewModelDependencies,
    ProductListModelStateFactory(
        viewModelDependencies.appConfigurationProvider.searchConfiguration
    ),
),
    ProductListViewModel {

    /**
     * Builds the filter query strings from the checked values in model state; loadData sends them
     * with the category request, and mapViewState uses them to pick the chip state.
     */
    private fun getAppliedFilters(): List<String> {
        val modelState = modelState
        val searchFilters: MutableList<SearchFilter> = mutableListOf()
        // Groups with nothing checked are skipped, so no SearchFilter is built with an empty value
        // list. For example, a group whose items A and C are checked and B is not gives
        // SearchFilter(name, [A, C]).
        modelState.valueFilters.forEach { valueFilter ->
            if (valueFilter.items.any { it.isChecked }) {
                val selectedValues = valueFilter.items.filter { it.isChecked }.map { it.title }
                val searchFilter = SearchFilter(valueFilter.name, selectedValues)
                searchFilters.add(searchFilter)
            }
        }
        // Each checked flag becomes a filter whose single value is the string "true"; unchecked
        // flags add nothing.
        modelState.flags
            .filter { it.isChecked }
            .forEach { flag -> searchFilters.add(SearchFilter(flag.name, listOf(flag.isChecked.toString()))) }

        // Value filters come first, in state order, then flags; with nothing checked the result is
        // an empty list.
        return searchFilters.map { it.toFilterQuery() }
    }

    /**
     * The product component is the only child. Any other child throws, and the arguments must be
     * ProductListArguments or the cast throws. briveTecPageId is null when that parameter is
     * absent.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, arguments: ProductListArguments): Arguments =
        when (child) {
            productComponentViewModel -> {
                ProductComponentArguments(
                    productComponentType = ProductComponentViewStateType.HProductCard,
                    categoryId = arguments.categoryId,
                    briveTecPageId = arguments.parameters["briveTecPageId"],
                    showCircularPromoInfo = false,
                )
            }
            else -> throw IllegalArgumentException("Unknown argument type: $this")
        }

    /**
     * Only sign-up and product-card taps are re-raised as this screen's events, the card tap
     * carrying its productId; every other child event is dropped.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            ProductComponentExternalEvent.DidClickSignUp -> handleExternalEvent(ProductListExternalEvent.DidClickSignUp)
            is ProductComponentExternalEvent.DidTapProductCard ->
                handleExternalEvent(ProductListExternalEvent.DidClickProductListItem(externalEvent.productId))
            else -> Unit
        }
    }

    /**
     * A cast to Nothing? succeeds only for null, and intent is non-null, so any call ends in a
     * ClassCastException.
     */
    override suspend fun handleIntent(state: ProductListModelState, intent: Intent) {
        // The product list has no intents of its own, so any intent is rejected.
        intent as Nothing?
    }

    override suspend fun loadData(isRefresh: Boolean): Outcome<*, *> = run {
        // The child is given an empty list before the fetch, so it does not keep the previous
        // products while the new request runs.
        productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(emptyList()))
        // Throws IllegalArgumentException if the category id has not been set in model state.
        val categoryId = requireNotNull(modelState.categoryId)
        val appliedFilters = getAppliedFilters()
        // Filters are read from model state at call time, so toggles made in the drawer take
        // effect here; storeId is null when the user has no home store.
        productsInteractor.getProductsByCategory(
            categoryId,
            appliedFilters,
            false,
            storeId = userHomeStoreInteractor.userHomeStore?.storeId,
        ).doOnSuccess { data ->
            updateState(BuildProductListStateFunction(this, data))
            // The child gets the products only after this state has been updated from the same
            // data, and nothing is sent to it on failure.
            productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(data.products))
        }
    }

    @Suppress("LongMethod")
    override fun mapViewState(currentState: ProductListModelState): ProductListViewState {
        val modelState = currentState
        val commonState = modelState.commonState.dataLoadState
        val isInitializedState = commonState is LoadState.Initialized
        // Skeletons stay until loading is done and every reported product has a card
        val isSkeletonState =
            isInitializedState || commonState is LoadState.Loading || modelState.productsCount != modelState.hProductCardViewStates.size
        // Failure is checked before the skeleton case, so a failed load shows no list even if the
        // product count and the card count differ.
        val isErrorState = modelState.commonState.dataLoadState is LoadState.Failed

        val ps = viewModelDependencies.stringProvider
        // With a failed load the list is null, and the error is left to the common view state.
        val vl = if (isErrorState) {
            null
        } else if (!isSkeletonState && modelState.productsCount == 0) {
            // The empty layout needs loading to be finished and a reported count of zero. For
            // example, a count of 12 with 0 cards is still a skeleton, not empty.
            SwiftlyVerticalListViewState.Empty(
                headlineViewState = SwiftlyHeadlineViewState.Simple(
                    title = SemanticText.Raw(""),
                ),
                emptyViewState = SwiftlyEmptyStateViewState(
                    icon = SemanticIcon.Error,
                    iconColor = SemanticColor.AccentsAccent,
                    text = ps.string(Strings.products_list_empty_text),
                ),
            )
        } else {
            // The loaded layout is also used while skeletons show, with a skeleton headline and
            // placeholder cards.
            SwiftlyVerticalListViewState.Products(
                id = modelState.categoryId,
                headlineViewState = when {
                    isSkeletonState -> SwiftlyHeadlineViewState.Skeleton()
                    // The filter chip headline is offered only when product filtering is enabled
                    // in configuration; otherwise a plain headline shows the product count.
                    viewModelDependencies.appConfigurationProvider.productsConfiguration.productFilteringEnabled ->
                        SwiftlyHeadlineViewState.WithFilterChip(
                            title = SemanticText.Raw(ps.formatted(Strings.products_list_headline, modelState.productsCount)),
                            chipState = when {
                                // The chip is Active as soon as any value or flag is checked in
                                // model state, even before Apply reloads the list.
                                getAppliedFilters().isEmpty() -> SwiftlyFilterChipViewState.Inactive
                                else -> SwiftlyFilterChipViewState.Active
                            },
                            tapAction = ::onFilterTap,
                        )
                    else -> SwiftlyHeadlineViewState.Simple(
                        title = SemanticText.Raw(ps.formatted(Strings.products_list_headline, modelState.productsCount)),
                    )
                },
                productsViewState = when {
                    // A fixed count of four skeleton cards is shown, whatever productsCount holds.
                    isSkeletonState ->
                        List(4) {
                            SwiftlyHProductCardViewState.Skeleton()
                        }
                    else -> modelState.hProductCardViewStates
                },
                isSkeleton = isSkeletonState,
            )
        }

        // The drawer is rebuilt from model state on each mapping, so every toggle shows at once,
        // but the product list changes only after reloadData runs.
        return ProductListViewState(
            commonViewState = mapCommonState(modelState, ps),
            verticalList = vl,
            refineDrawer = SwiftlyRefineDrawerViewState.BrandAndRowToggles(
                toggleTiles = modelState.valueFilters
                    .map { item ->
                        SwiftlyToggleTilesViewState(
                            headline = item.title,
                            isExpanded = item.isExpanded,
                            // The group is located by title and its expanded state is flipped
                            // from the value in state at tap time.
                            onClickExpand = {
                                updateState {
                                    // The predicate matches every group with this title, so two
                                    // groups that share a title are not told apart.
                                    copy(valueFilters = valueFilters.replaceItemMatching({ it.title == item.title }, { it.copy(isExpanded = !it.isExpanded) }))
                                }
                            },
                            tiles = item.items.map { option ->
                                SwiftlyToggleTileViewState(
                                    id = option.title,
                                    text = option.title,
                                    isChecked = option.isChecked,
                                    // The group and the option are both located by title, and the
                                    // option's checked state is inverted from current state.
                                    onClick = {
                                        updateState {
                                            copy(
                                                valueFilters = valueFilters.replaceItemMatching({ it.title == item.title }) { filter ->
                                                    filter.copy(items = filter.items.replaceItemMatching({ it.title == option.title }, { it.copy(isChecked = !it.isChecked) }))
                                                },
                                            )
                                        }
                                    },
                                )
                            },
                        )
                    },
                rowToggles = modelState.flags
                    .map { item ->
                        SwiftlyRefineRowToggleViewState(
                            state = SwiftlyRowViewState.WithToggle(
                                labelText = item.title,
                                toggleState = SwiftlyToggleViewState.Loaded(
                                    id = item.title,
                                    isChecked = item.isChecked,
                                    // The flag is located by title and name and takes the new
                                    // checked value.
                                    toggleAction = { isChecked ->
                                        updateState {
                                            // Unlike the tile callbacks, this one sets the value
                                            // passed by the toggle instead of inverting the stored
                                            // one.
                                            copy(flags = flags.replaceItemMatching({ it.title == item.title && it.name == item.name }, { it.copy(isChecked = isChecked) }))
                                        }
                                    },
                                ),
                                showDivider = false,
                            ),
                            onToggle = { },
                        )
                    },
                clearAllButton = SwiftlyRefineClearAllViewState(
                    buttonText = ps.string(Strings.refine_bottom_sheet_button_clear_cta),
                    onClick = { clearFilters() },
                ),
                applyButton = SwiftlyRefineApplyViewState(
                    buttonText = ps.string(Strings.refine_bottom_sheet_apply_cta),
                    onClick = { applyFilters() },
                ),
            ),
        )
    }

    /** The filter chip opens the refine drawer as a bottom sheet; closing it dismisses the sheet. */
    private fun onFilterTap(filter: String) {
        showBottomSheet(
            bottomSheetViewState = refineBottomSheet(viewModelDependencies.stringProvider, ::dismissBottomSheet)
        )
    }

    /**
     * The sheet is dismissed before the reload, and both steps run in one attached job that is
     * returned to the caller.
     */
    private fun applyFilters(): Job = launchAttached {
        dismissBottomSheet()
        reloadData()
    }

    /**
     * Also dismisses the sheet first; the reload runs inside updateStateAfter together with the
     * state change passed to it.
     */
    private fun clearFilters(): Job = launchAttached {
        dismissBottomSheet()
        updateStateAfter(MiscModuleLambda(1)) {
            reloadData()
        }
    }

    /**
     * Calls super first, then stores the arguments in model state, so later loads can read
     * categoryId from it.
     */
    override fun onAttached(arguments: ProductListArguments) {
        super.onAttached(arguments)
        val args = arguments
        updateState(setArguments(args))

        launchAttached {
            // An emission passes only when its store id differs from the one held in model state,
            // so a repeated store is ignored, and a null store passes while a store id is held.
            userHomeStoreInteractor.userHomeStoreState
                .filter { modelState.storeId != it?.storeId }
                .collect {
                    // Runs for each store change that passes the filter, for as long as this view
                    // model stays attached.
                    updateState(PaymentMethodVenmoLambdas(1))
                }
        }
    }

    override fun onActive() {
        super.onActive()
        // Collected only while active, so the child's view state is copied into this model state
        // only while the screen is active.
        launchActive {
            productComponentViewModel.viewStateFlow.collect { viewState ->
                updateState(ProviderModuleLambda(viewState, 3))
            }
        }
    }
}
