/*
 * Runs a search results screen: a query goes through the configured search interactor, and the
 * results are spread across the fixed child view models (two ad slots, the current-store banner
 * and the product card list) and an optional coupon list that is added per search. handleSearch
 * resets the product list, tells both ad slots the term, runs the search, logs telemetry and
 * rebuilds the refine filters from the returned facets. Filled product cards come back
 * asynchronously through the product child's view state flow, which onActive collects. The refine
 * drawer edits flags and value filters in the model state only, and a new search runs only on
 * Apply or Clear all, through getAppliedFilters.
 */
package com.caltano.platform.feature.products.presentation.search

import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.core.products.model.FacetType
import com.caltano.platform.feature.core.search.DefaultSearchInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.framework.config.SupportedSearchType
import com.caltano.platform.framework.log.ClickedItemPosition
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.SearchAttempt
import com.caltano.platform.framework.log.SearchFail
import com.caltano.platform.framework.log.SearchResultTap
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsIntent
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.AdLoadingStrategy
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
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
import com.caltano.platform.ui.loyalty.coupons.CouponsListArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataDisplayMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import com.caltano.platform.util.replaceItemMatching
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filter
import org.koin.core.context.GlobalContext

/**
 * Composite parent whose four constructor children are fixed for its lifetime; the coupon list is
 * the only child added at runtime. topAdsViewModel, bottomAdsViewModel and
 * usersCurrentStoreViewModel are public, while the product component stays private.
 */
class DefaultSearchViewModel(
    private val searchInteractor: DefaultSearchInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    val topAdsViewModel: AdsViewModel,
    val bottomAdsViewModel: AdsViewModel,
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    private val productComponentViewModel: ProductComponentViewModel,
) : CompositeViewModel<SearchModelState, SearchArguments, SearchIntent, SearchResultViewState, SearchExternalEvents>(
    children = listOf(
        topAdsViewModel,
        bottomAdsViewModel,
        usersCurrentStoreViewModel,
        productComponentViewModel,
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = SearchModelStateFactory.instance,
), SearchViewModel {
    /**
     * Matches the child by equality against the four constructor children and builds its fixed
     * arguments. Any other view model passed here throws rather than getting default arguments.
     */
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: SearchArguments
    ): Any? {
        // Both ad slots use the search results screen name and differ only by placement.
        return if (child == topAdsViewModel) {
            AdsArguments.Request(
                adScreenName = ScreenName.SearchResults,
                adPlacementId = AdPlacement.HeroTop,
            )
        } else if (child == bottomAdsViewModel) {
            // The bottom slot also sets the Visibility loading strategy, which the top slot leaves
            // out.
            AdsArguments.Request(
                adScreenName = ScreenName.SearchResults,
                adPlacementId = AdPlacement.HeroBottom,
                loadingStrategy = AdLoadingStrategy.Visibility
            )
        } else if (child == usersCurrentStoreViewModel) {
            UsersCurrentStoreArguments(true)
        } else if (child == productComponentViewModel) {
            // Product results are shown as horizontal cards with no category or page id and
            // without circular promo info.
            ProductComponentArguments(
                productComponentType = ProductComponentViewStateType.HProductCard,
                categoryId = null,
                briveTecPageId = null,
                showCircularPromoInfo = false,
            )
        } else {
            throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * The attached CouponsListViewModel, or null: one exists only after a search that returned
     * coupons, because handleSearch clears the dynamic children before adding it.
     */
    val couponsListViewModel: CouponsListViewModel?
        get() = dynamicChildViewModels.filterIsInstance<CouponsListViewModel>().singleOrNull()

    /**
     * Starts the collection that copies finished product card states into this model. Empty states
     * are dropped, so the empty list that handleSearch sends at the start of each search never
     * reaches reduce here.
     */
    override fun onActive() {
        super.onActive()

        launchActive {
            productComponentViewModel
                .viewStateFlow
                .filter { productComponentState -> productComponentState.productComponentViewStates.isNotEmpty() }
                .collect { productComponentState ->
                    updateState { reduce(productComponentState) }
                }
        }
    }

    /**
     * Follows the user's home store and reduces only when its id differs from the stored one, so
     * repeated emissions for the same store cause no update. A null store detail has a null id and
     * passes the filter whenever a store id is already set.
     */
    override fun onAttached(args: SearchArguments) {
        super.onAttached(args)
        launchActive {
            userHomeStoreInteractor
                .userHomeStoreState
                .filter { storeDetail -> modelState.storeId != storeDetail?.storeId }
                .collect { storeDetail ->
                    updateState { reduce(storeDetail) }
                }
        }
    }

    /**
     * Each branch either changes the model state, opens or closes the refine sheet, or starts a
     * search. Nothing here reads the state parameter; every branch uses modelState instead.
     */
    override suspend fun handleIntent(
        state: SearchModelState,
        intent: SearchIntent
    ) {
        when (intent) {
            is SearchIntent.OnToggleRowClicked -> {
                // Only the flag with the same title is rebuilt with the new checked value. The
                // search is not rerun until Apply.
                val updatedFlags = modelState.flags.replaceItemMatching(
                    predicate = { selectedFlag -> selectedFlag.title == intent.flag.title },
                    transform = { selectedFlag -> selectedFlag.copy(isChecked = intent.isChecked) }
                )
                updateState {
                    copy(flags = updatedFlags)
                }
            }

            is SearchIntent.OnSearch -> {
                // The query is reduced into the state first, and reloadData is passed as the step
                // that follows. This way the search that runs next reads the new searchQuery from
                // modelState.
                updateStateAfter({ reduce(intent) }, { reloadData() })
                // ecomEnabled is logged as "true" only when both the current store and the app
                // configuration have ecommerce enabled; otherwise it is "false".
                viewModelDependencies.telemetryLogger.logEvent(
                    SearchAttempt(
                        searchTerm = intent.query,
                        ecomEnabled = (modelState.isStoreEcommEnabled && viewModelDependencies.appConfigurationProvider
                            .ecommConfiguration.isEcommerceEnabled
                                ).toString(),
                    )
                )
            }

            is SearchIntent.OnHideResultsAndError -> {
                // Clearing the error and hiding the results area hides the error and loading
                // states. The stored results are left as they are.
                updateState {
                    copy(
                        commonState = commonState.copy(
                            dataLoadState = LoadState.Loaded, error = null
                        ),
                        showResults = false,
                    )
                }
            }

            is SearchIntent.OnShowRefineSheetClick -> {
                // The sheet gets onCloseButtonAction as both its close button action and its
                // dismiss callback, so either way of closing sends OnRefineSheetDismissed.
                showBottomSheet(
                    bottomSheetViewState = refineBottomSheet(viewModelDependencies.stringProvider, ::onCloseButtonAction)
                )
            }

            is SearchIntent.OnRefineSheetDismissed -> {
                dismissBottomSheet()
            }

            is SearchIntent.OnApplyFilters -> {
                // Closes the drawer first and then searches again with whatever filters are
                // checked in the model state at that moment.
                onIntent(SearchIntent.OnRefineSheetDismissed)
                reloadData()
            }
        }
    }

    /**
     * Kept as a method reference so the bottom sheet can close itself through the intent pipeline.
     */
    private fun onCloseButtonAction() {
        onIntent(SearchIntent.OnRefineSheetDismissed)
    }

    /**
     * Tap action for the headline filter chip; it opens the refine sheet.
     */
    private fun onFilterTap(filter: String) {
        onIntent(SearchIntent.OnShowRefineSheetClick)
    }


    /**
     * Turns child events into this screen's external events, logging telemetry for result taps
     * first. Events that match no branch are ignored.
     */
    override fun handleChildExternalEvent(
        externalEvent: ExternalEvent
    ) {
        when (externalEvent) {
            UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator -> {
                handleExternalEvent(SearchExternalEvents.DidGoToStoreLocator)
            }

            is UsersCurrentStoreExternalEvent.DidChangeStore -> {
                // A store change from the banner reruns the current search in the active scope, so
                // the results match the new store.
                launchActive { reloadData() }
            }

            is AdsExternalEvent.DidSelectAd -> {
                // The ad action's name, target and type are forwarded unchanged as a screen level
                // event.
                val adActionType = externalEvent.adActionType
                handleExternalEvent(
                    SearchExternalEvents.DidClickAd(
                        adActionName = externalEvent.adActionName,
                        adActionTarget = externalEvent.adActionTarget,
                        adActionType = adActionType,
                    )
                )
            }

            ProductComponentExternalEvent.DidClickSignUp -> {
                handleExternalEvent(SearchExternalEvents.DidClickSignUp)
            }

            is ProductComponentExternalEvent.DidTapProductCard -> {
                // Logs the tap before navigating, so the telemetry reads the results as they were
                // when the tap happened.
                logClickedItemEvent(
                    uniqueItemId = externalEvent.productId,
                    itemPosition = externalEvent.productPosition,
                    itemType = SearchItemType.Product
                )
                handleExternalEvent(SearchExternalEvents.DidPressProduct(productId = externalEvent.productId))
            }

            is CouponsListExternalEvent.DidClickCoupon -> {
                // The coupon title is passed as the description, because a coupon id matches no
                // product card and the product description lookup gives nothing.
                logClickedItemEvent(
                    uniqueItemId = externalEvent.couponId,
                    itemPosition = externalEvent.couponIndex,
                    itemType = SearchItemType.Coupon,
                    itemDescription = externalEvent.couponTitle,
                )
                // The coupon event itself is forwarded, not wrapped in a screen event.
                handleExternalEvent(externalEvent)
            }

            is CouponsListExternalEvent -> {
                handleExternalEvent(externalEvent)
            }

            else -> Unit
        }
    }

    /**
     * Builds the whole screen from the model state: the product list with its headline, the empty
     * state and the refine drawer. The drawer's callbacks write directly to the model state.
     */
    override fun mapViewState(currentState: SearchModelState): SearchResultViewState {
        // The loading state also covers the gap between the search and the card states arriving.
        // For example, when hasProductResults is true but the onActive collector has not yet
        // delivered any cards, the list and headline still show as loading.
        val isInitialLoading =
            currentState.commonState.dataLoadState == LoadState.Initialized ||
                    currentState.commonState.dataLoadState is LoadState.Loading ||
                    (currentState.hasProductResults && currentState.hProductCardViewStates.isEmpty())
        val stringProvider = viewModelDependencies.stringProvider
        val commonViewState = mapCommonState(
            state = currentState,
            stringProvider = stringProvider,
        )
        val headlineViewState = if (isInitialLoading) {
            SwiftlyHeadlineViewState.Skeleton()
        } else {
            // The headline count is the number of product cards received, and the chip becomes
            // Active as soon as getAppliedFilters returns at least one entry.
            SwiftlyHeadlineViewState.WithFilterChip(
                title = SemanticText.Raw(stringProvider.formatted(
                    Strings.search_results_products_headline,
                    currentState.hProductCardViewStates.size
                )),
                chipState = if (getAppliedFilters().isEmpty()) {
                    SwiftlyFilterChipViewState.Inactive
                } else {
                    SwiftlyFilterChipViewState.Active
                },
                tapAction = ::onFilterTap,
            )
        }
        // Arguments in order: list id, headline, card states and the loading flag.
        val productsViewState = SwiftlyVerticalListViewState.Products(
            "search-result",
            headlineViewState,
            currentState.hProductCardViewStates,
            isInitialLoading,
        )
        // The title and text both format the current query into their strings.
        val noResultsViewState = SwiftlyEmptyStateViewState(
            icon = SemanticIcon.NoResults,
            iconColor = SemanticColor.AdditionalFail,
            title = stringProvider.formatted(Strings.search_empty_result_title, currentState.searchQuery),
            text = stringProvider.formatted(Strings.search_empty_result_text, currentState.searchQuery),
        )
        // Brand filters are shown as expandable groups of toggle tiles
        val toggleTiles = modelState.valueFilters.map { valueFilter ->
            SwiftlyToggleTilesViewState(
                headline = valueFilter.title,
                isExpanded = valueFilter.isExpanded,
                onClickExpand = {
                    updateState {
                        // Expanding or collapsing a group flips isExpanded on the group with this
                        // title and changes nothing else.
                        copy(
                            valueFilters = valueFilters.replaceItemMatching(
                                predicate = { it.title == valueFilter.title },
                                transform = { it.copy(isExpanded = !it.isExpanded) }
                            )
                        )
                    }
                },
                tiles = valueFilter.items.map { flag ->
                    SwiftlyToggleTileViewState(flag.title, flag.title, flag.isChecked, {
                        // Tapping a tile flips isChecked on the matching item inside the matching
                        // group. It does not search; getAppliedFilters picks it up on the next
                        // Apply.
                        updateState {
                            copy(
                                valueFilters = valueFilters.replaceItemMatching(
                                    predicate = { it.title == valueFilter.title },
                                    transform = { selectedFilter ->
                                        selectedFilter.copy(
                                            items = selectedFilter.items.replaceItemMatching(
                                                predicate = { it.title == flag.title },
                                                transform = { it.copy(isChecked = !it.isChecked) }
                                            )
                                        )
                                    }
                                )
                            )
                        }
                    })
                },
            )
        }
        // Flag filters are shown as rows with a toggle, divided except for the last one
        val rowToggles = modelState.flags.mapIndexed { index, flag ->
            SwiftlyRefineRowToggleViewState(
                SwiftlyRowViewState.WithToggle(
                    labelText = flag.title,
                    toggleState = SwiftlyToggleViewState.Loaded(flag.title, flag.isChecked, { isChecked ->
                        onIntent(SearchIntent.OnToggleRowClicked(flag, isChecked))
                    }),
                    showDivider = index != modelState.flags.lastIndex,
                ),
                {},
            )
        }
        // Clear all goes through clearFilters, and Apply sends OnApplyFilters, which closes the
        // sheet and searches.
        val refineBottomSheetState = SwiftlyRefineDrawerViewState.BrandAndRowToggles(
            toggleTiles = toggleTiles,
            rowToggles = rowToggles,
            clearAllButton = SwiftlyRefineClearAllViewState(
                stringProvider.string(res = Strings.refine_bottom_sheet_button_clear_cta),
                { clearFilters() }
            ),
            applyButton = SwiftlyRefineApplyViewState(
                stringProvider.string(res = Strings.refine_bottom_sheet_apply_cta),
                { onIntent(SearchIntent.OnApplyFilters) }
            ),
        )
        // The same thin divider is passed on every mapping.
        val dividerViewState = SwiftlyDividerViewState(thickness = SwiftlyDividerThickness.Thin)
        return SearchResultViewState(
            commonViewState = commonViewState,
            resultNotFound = currentState.resultNotFound,
            showResults = currentState.showResults,
            productsViewState = productsViewState,
            hasCouponResults = currentState.hasCouponResults,
            hasProductResults = currentState.hasProductResults,
            noResultsViewState = noResultsViewState,
            refineBottomSheetState = refineBottomSheetState,
            dividerViewState = dividerViewState,
        )
    }

    /**
     * Runs one search and folds the results into the state and children. Telemetry logging, coupon
     * child setup, the product list update and the facet rebuild all happen inside the success
     * callback, in that order. The outcome is returned so loadData can hand it back.
     */
    private suspend fun handleSearch(isRefreshing: Boolean): Outcome<*, *> {
        // Marks the state as loading or refreshing before any child is touched.
        updateState {
            reduce(isRefreshing)
        }
        // Always clear child product viewstates since the empty case does not trigger the observable pathway
        productComponentViewModel.onIntent(
            ProductComponentIntent.OnProductsLoaded(
                products = emptyList(),
            )
        )

        // Both ad slots get the same term, so the ads can follow the query even if the search
        // itself fails.
        topAdsViewModel.onIntent(AdsIntent.OnAdSearched(adSearchTerm = modelState.searchQuery))
        bottomAdsViewModel.onIntent(AdsIntent.OnAdSearched(adSearchTerm = modelState.searchQuery))
        val supportedSearchTypes =
            viewModelDependencies.appConfigurationProvider.searchConfiguration.supportSearchTypes
        // Pick the search call that matches the configured search types
        val result =
            when {
                supportedSearchTypes.equals(SupportedSearchType.entries
                    .toTypedArray()) -> searchInteractor.searchAll(
                    query = modelState.searchQuery,
                    filters = getAppliedFilters(),
                    storeId = modelState.storeId
                )

                // A configuration of exactly [Products] searches only products in the current
                // store. Exactly [Coupons] searches only coupons, with no store id. Any other list
                // falls through to searchAll.
                viewModelDependencies.appConfigurationProvider.searchConfiguration
                    .supportSearchTypes == listOf(SupportedSearchType.Products) -> searchInteractor.searchProducts(
                    query = modelState.searchQuery,
                    filters = getAppliedFilters(),
                    storeId = modelState.storeId
                )

                viewModelDependencies.appConfigurationProvider.searchConfiguration
                    .supportSearchTypes == listOf(SupportedSearchType.Coupons) -> searchInteractor.searchCoupons(
                    query = modelState.searchQuery,
                    filters = getAppliedFilters(),
                )

                else -> searchInteractor.searchAll(
                    query = modelState.searchQuery,
                    filters = getAppliedFilters(),
                    storeId = modelState.storeId
                )
            }
        // The success and error callbacks are chained on the outcome, and the chain's result is
        // what this method returns.
        return result
            .doOnSuccess { searchResults ->
                val couponResults = searchResults.couponResults
                val productResults = searchResults.productResults
                // Missing product or coupon sections are treated as empty lists and empty score
                // maps, so a search returning neither ends in the empty case instead of failing.
                val productCouponResults = productResults?.products ?: emptyList()
                val hasProducts = productCouponResults.isNotEmpty()
                val productScoreByID = productResults?.scoreByID ?: emptyMap()
                val couponsResults = couponResults?.coupons ?: emptyList()
                val hasCoupons = couponsResults.isNotEmpty()
                val couponsScoreByID = couponResults?.scoreByID ?: emptyMap()
                val productResultIds =
                    productCouponResults.map { product -> product.id }
                val couponResultIds =
                    couponsResults.map { coupon -> coupon.id }
                // Boolean that is true when either list has at least one id.
                val totalResultSize = productResultIds.isNotEmpty() || couponResultIds.isNotEmpty()
                val totalResults = productResultIds + couponResultIds
                // For example, 2 products and 0 coupons give "Products", both non-empty gives
                // "Mixed", and both empty gives an empty string.
                val resultsType =
                    if (productResultIds.isNotEmpty() && couponResultIds.isNotEmpty()) "Mixed" else if (productResultIds.isNotEmpty()) "Products" else if (couponResultIds.isNotEmpty()) "Coupons" else ""
                val totalScoreByIDs = productScoreByID + couponsScoreByID
                viewModelDependencies.telemetryLogger.logEvent(
                    com.caltano.platform.framework.log.SearchResults(
                        numberResultsReturned = couponsScoreByID.size + productScoreByID.size,
                        resultItemId = totalResults.toString(),
                        resultItemType = resultsType,
                        resultsReturned = totalResultSize.toString(),
                        searchTerm = modelState.searchQuery,
                        relevancyScore = totalScoreByIDs.toString(),
                        ecomEnabled = (modelState.isStoreEcommEnabled && viewModelDependencies.appConfigurationProvider
                            .ecommConfiguration.isEcommerceEnabled).toString()
                    )
                )
                // Clearing first keeps at most one coupon list attached after each search, which
                // couponsListViewModel relies on through singleOrNull().
                clearDynamicChildViewModels()
                // Coupons are shown as a carousel when products are listed as well, and as a grid
                // when coupons are the only results. In both cases the child loads the coupons by
                // the returned ids.
                if (hasCoupons) {
                    // CouponsListViewModel
                    addDynamicChildViewModel(
                        viewModel = GlobalContext.get().get<CouponsListViewModel>(),
                        arguments =
                            CouponsListArguments(
                                dataDisplayMode =
                                    if (hasProducts) {
                                        CouponsListDataDisplayMode.Carousel()
                                    } else {
                                        CouponsListDataDisplayMode.Grid()
                                    },
                                dataFetchMode =
                                    CouponsListDataFetchMode.ByIds(
                                        couponIds = couponsResults.map { it.id },
                                    ),
                            ),
                    )
                }
                // ProductComponentViewModel
                productComponentViewModel.onIntent(
                    ProductComponentIntent.OnProductsLoaded(
                        products = productCouponResults,
                    )
                )
                // Rebuilds the FLAG facets as toggle rows and keeps a previous checked state by
                // matching the facet title. Without product results or facets, the list starts
                // empty.
                val facetCheckBoxesViewState =
                    productResults?.facets?.filter { it.type == FacetType.FLAG }?.map { facet ->
                        val flag =
                            modelState.flags.firstOrNull { f -> f.title == facet.title }
                        Flag(
                            title = facet.title,
                            name = facet.filterName,
                            isChecked = flag?.isChecked ?: false
                        )
                    }?.toMutableList() ?: mutableListOf()
                // When the configuration enables it, an "instock" flag is inserted at index 0 so
                // it is listed first. Its checked state is matched by its localized title.
                if (viewModelDependencies.appConfigurationProvider.searchConfiguration
                        .availableAtYourStoreFilterIsEnabled
                ) {
                facetCheckBoxesViewState.add(
                    0, // Place this filter at top
                    Flag(
                        title = viewModelDependencies.stringProvider.string(res = Strings.refine_bottom_sheet_toggle_available_at_your_store),
                        name = "instock",
                        isChecked = modelState.flags.firstOrNull { f -> f.title == viewModelDependencies.stringProvider.string(res = Strings.refine_bottom_sheet_toggle_available_at_your_store) }?.isChecked
                            ?: false,
                    )
                )
                }
                // Copied to a read-only list before it goes into the state.
                val checkBoxFlags = facetCheckBoxesViewState.toList()
                // Value facets become expandable groups, and each item keeps its previous check
                // when both the group title and the item name match. Groups are rebuilt with
                // isExpanded set to true, so any collapse is lost after each search.
                val valueFacetViewState = productResults?.facets
                    ?.filter { it.type == FacetType.VALUE_FILTER }
                    ?.map { facet ->
                        val facetItems = facet.items.map { ite ->
                            val valueFilter =
                                modelState.valueFilters.firstOrNull { f -> f.title == facet.title }
                            val valueFilterCheck =
                                valueFilter?.items?.firstOrNull { it.title == ite.name }?.isChecked
                                    ?: false
                            Flag(name = ite.name, title = ite.name, isChecked = valueFilterCheck)
                        }
                        ValueFilter(
                            title = facet.title,
                            name = facet.filterName,
                            items = facetItems,
                            isExpanded = true
                        )
                    } ?: emptyList()
                // Stores the results, the rebuilt filters and both score maps. logClickedItemEvent
                // reads those maps later when a result is tapped.
                updateState {
                    reduce(
                        coupons = couponsResults,
                        hasProductResults = hasProducts,
                        hasCoupons = hasCoupons,
                        checkBoxFlags = checkBoxFlags,
                        valueFilter = valueFacetViewState,
                        productSearchScoreById = productScoreByID,
                        couponSearchScoreById = couponsScoreByID
                    )
                }
            }
            .doOnError {throwable ->
                updateState {
                    // The error reduce marks the state as no longer loading and records the
                    // throwable.
                    reduce(
                        isNotLoading = true,
                        throwable = throwable
                    )
                }
                viewModelDependencies.telemetryLogger.logEvent(
                    SearchFail(
                        searchTerm = modelState.searchQuery,
                        ecomEnabled = viewModelDependencies.appConfigurationProvider
                            .ecommConfiguration.isEcommerceEnabled.toString()
                    )
                )
            }
    }

    /**
     * A reload repeats the search as a refresh; the first load, before any query, searches nothing.
     */
    override suspend fun loadData(reload: Boolean): Outcome<*, *> =
        if (reload) handleSearch(isRefreshing = true) else Outcome.Success(Unit)

    /**
     * Closes the drawer, then applies the argument-free reduce and passes OnApplyFilters as its
     * follow-up step. That intent dismisses the sheet again and searches with the filters as that
     * reduce leaves them.
     */
    private fun clearFilters() {
        launchActive {
            onIntent(SearchIntent.OnRefineSheetDismissed)
            updateStateAfter(
                { reduce() },
                { onIntent(SearchIntent.OnApplyFilters) }
            )
        }
    }

    /**
     * Turns the checked filters into query strings. For example, a group named "brand" with items
     * A checked and B unchecked gives SearchFilter("brand", [A]), and a checked flag named
     * "instock" gives SearchFilter("instock", ["true"]). Groups with nothing checked and unchecked
     * flags are skipped.
     */
    private fun getAppliedFilters(): List<String> {
        val appliedFilters =
            modelState.valueFilters.map { facet ->
                if (facet.items.any { it.isChecked }) {
                    val appliedFiltersList =
                        facet.items.filter { it.isChecked }.map { it.title }
                    SearchFilter(name = facet.name, values = appliedFiltersList)
                } else {
                    null
                }
            }.filterNotNull() +
                    modelState.flags.filter { it.isChecked }.map {
                        SearchFilter(name = it.name, values = listOf(it.isChecked.toString()))
                    }
        return appliedFilters.map { it.toFilterQuery() }
    }

    private fun logClickedItemEvent(
        uniqueItemId: String,
        itemPosition: Int,
        itemType: SearchItemType,
        itemDescription: String? = null,
    ) {
        // Null when no card has this id, which is the usual case for a coupon tap.
        val productViewState =
            modelState.hProductCardViewStates.firstOrNull { productCard -> productCard.id == uniqueItemId }
        val hasProducts = modelState.hProductCardViewStates.isNotEmpty()
        // Same labeling as in handleSearch, but product presence comes from the card states
        // received, not from the search result.
        val productsAndCoupons =
            if (hasProducts && modelState.hasCouponResults) "Mixed" else if (hasProducts) "Products" else if (modelState.hasCouponResults) "Coupons" else ""
        // True only for the three discounted or qualified card variants. It is false for other
        // variants and for a null lookup.
        val hasOfferAndPrice =
            productViewState is SwiftlyHProductCardViewState.Loaded.Discount || productViewState is SwiftlyHProductCardViewState.Loaded.Qualified || productViewState is SwiftlyHProductCardViewState.Loaded.DiscountQualified

        viewModelDependencies.telemetryLogger.logEvent(
            ClickedItemPosition(
                productId = uniqueItemId,
                resultCount = modelState.hProductCardViewStates.size,
                resultID = uniqueItemId,
                resultType = "Products",
                resultFound = hasProducts.toString(),
                userSearch = modelState.searchQuery,
                productsCoupons = productsAndCoupons,
                position = itemPosition,
                hasOfferPrice = hasOfferAndPrice.toString(),
            )
        )

        // Both vals are assigned exactly once in the when below. The result type label and the
        // score map are chosen by the kind of item tapped.
        val type: String
        val topResultScore: String
        when (itemType) {
            SearchItemType.Product -> {
                type = "Products"
                // An id with no recorded score is logged with an empty string.
                topResultScore = modelState.productSearchScoreById[uniqueItemId] ?: ""
            }

            SearchItemType.Coupon -> {
                type = "Coupons"
                topResultScore = modelState.couponSearchScoreById[uniqueItemId] ?: ""
            }
        }
        // The item name prefers the product card description, then the given description, then an
        // empty string. The returned count adds the coupon quantity to the card count.
        viewModelDependencies.telemetryLogger.logEvent(
            SearchResultTap(
                itemId = uniqueItemId,
                listItemName = (productViewState as? SwiftlyHProductCardViewState.Loaded)?.productDescription
                    ?: itemDescription ?: "",
                numberResultsReturned = modelState.couponResultQuantity + modelState.hProductCardViewStates.size,
                resultItemId = uniqueItemId,
                resultItemType = type,
                resultsReturned = (hasProducts || modelState.hasCouponResults).toString(),
                searchTerm = modelState.searchQuery,
                searchType = productsAndCoupons,
                relevancyScore = topResultScore,
            )
        )
    }
}

/** The refine drawer's bottom sheet: its title and a close button; closing or dismissing it calls [onClose]. */
internal fun refineBottomSheet(stringProvider: SwiftlyStringProvider, onClose: () -> Unit) = SwiftlyBottomSheetViewState(
    "0",
    title = stringProvider.string(res = Strings.refine_bottom_sheet_title),
    closeButton = SwiftlyCloseButtonViewState(
        buttonType = SwiftlyCloseButtonType.OnLight,
        clickAction = onClose
    ),
    onDismissRequest = onClose
)
