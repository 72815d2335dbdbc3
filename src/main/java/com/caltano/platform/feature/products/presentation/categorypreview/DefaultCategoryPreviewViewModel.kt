/*
 * Builds one category preview row: it loads a category's products for a store and merges the
 * result with an ads child into a single horizontal list under a headline. onAttached stores the
 * arguments in model state and watches the user's home store, clearing the cards and reloading
 * when the store changes. onActive copies both children's view state flows into model state.
 * loadData hands the loaded products, or an empty list on error, to the product component child,
 * and that child's card states return through the onActive collector. mapViewState turns the state
 * into skeletons while loading, or into real cards with a simple or "View all" headline, and child
 * events are passed on as this view model's own external events.
 */
package com.caltano.platform.feature.products.presentation.categorypreview

import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ClickedItemPosition
import com.caltano.platform.framework.log.ProductCategoryView
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * The two children passed to the base class are the same instances that getChildArguments and
 * onActive match against, so each child gets its own arguments and its flows are read here.
 */
class DefaultCategoryPreviewViewModel(
    private val productsInteractor: ProductsInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val adsViewModel: AdsViewModel,
    private val productComponentViewModel: ProductComponentViewModel,
    private val viewModelDependencies: ViewModelDependencies,
    private val userHomeStoreInteractor: UserHomeStoreInteractor
) : CompositeViewModel<CategoryPreviewModelState, CategoryPreviewArguments, CategoryPreviewIntent, CategoryPreviewViewState, CategoryPreviewExternalEvent>(
    listOf(adsViewModel, productComponentViewModel),
    singleThreadDispatcher,
    viewModelDependencies,
    CategoryPreviewModelStateFactory()
), CategoryPreviewViewModel {

    override val dataLoadTrackIdentifier: String
        get() = "DataLoad:CategoryPreview"

    override val refreshOnActive: Boolean
        get() = true

    override fun onAttached(args: CategoryPreviewArguments) {
        super.onAttached(args)

        // The category view event and the tracking property are recorded on every attach, before
        // any data load is tracked for this category.
        viewModelDependencies.telemetryLogger.logEvent(ProductCategoryView(args.categoryId))
        addDataLoadTrackingProperty("categoryId", args.categoryId)
        // Setting storeId from selectedStore first means the home store filter below only lets
        // through a store that differs, such as selected "A" and home "B"; an emission of "A" is
        // dropped and triggers no reload.
        updateState { it.copy(categoryId = args.categoryId, categoryName = args.categoryName, showProductsCount = args.showProductsCount, storeId = args.selectedStore) }

        launchActive {
            userHomeStoreInteractor.userHomeStoreState
                .filter { modelState.storeId != it?.storeId }
                .collect {
                    // The home store changed, so the loaded products no longer apply
                    updateState { state -> state.copy(storeId = it?.storeId, vProductCardViewStates = emptyList()) }
                    // The reload runs after storeId is updated, so loadData reads the new store
                    // from modelState.
                    reloadData()
                }
        }
    }

    override fun onActive() {
        super.onActive()

        // collectLatest copies only the ad placement from the ads child's view state into model
        // state.
        launchActive { adsViewModel.viewStateFlow.collectLatest { updateState { state -> state.copy(adPlacementViewState = it.adPlacementViewState) } } }
        launchActive {
            // Empty child emissions are ignored here; a reload that yields no cards clears the
            // list in loadData instead.
            productComponentViewModel.viewStateFlow
                .filter { it.productComponentViewStates.isNotEmpty() }
                .collect {
                    // Only vertical product card states are kept, and any other component view
                    // state types are dropped.
                    updateState { state -> state.copy(vProductCardViewStates = it.productComponentViewStates.filterIsInstance<SwiftlyVProductCardViewState>()) }
                }
        }
    }

    override suspend fun loadData(refresh: Boolean): Outcome<*, Error> {
        // categoryId is only set in onAttached, so a load that runs before attach fails here with
        // an IllegalArgumentException.
        val categoryId = requireNotNull(modelState.categoryId)
        return productsInteractor.getProductsByCategory(
            categoryId = categoryId,
            null,
            useLoadingScreen = true,
            storeId = modelState.storeId,
            productShareStrategy = if (viewModelDependencies.appConfigurationProvider.productsConfiguration.productSearchCategoryBatchingEnabled) {
                modelState.productShareStrategy
            } else {
                null
            }
        ).doOnSuccess { products ->
            val actualTotalCount = products.info?.totalCount ?: products.products.size
            // Existing cards are kept on a non-empty result because the child's new cards arrive
            // through the onActive collector, which ignores empty emissions. Only an empty result
            // clears them here.
            updateState { it.copy(productsTotalCount = actualTotalCount, vProductCardViewStates = if (products.products.isEmpty()) emptyList() else it.vProductCardViewStates) }
            // The child receives the raw products and builds the card view states that the
            // onActive collector later copies into model state.
            productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(products.products))
        }.doOnError {
            // On failure the count drops to zero and the cards are cleared, and the child is also
            // given an empty list.
            updateState { state -> state.copy(productsTotalCount = 0, vProductCardViewStates = emptyList()) }
            productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(emptyList()))
        }
    }

    // This view model handles no intents of its own
    override suspend fun handleIntent(state: CategoryPreviewModelState, intent: CategoryPreviewIntent) = Unit

    override fun mapViewState(currentState: CategoryPreviewModelState): CategoryPreviewViewState {
        // Skeletons show before the first load finishes and during any later load, so a reload
        // also replaces the shown cards with placeholders.
        val showSkeleton = currentState.commonState.dataLoadState.let {
            it is LoadState.Initialized || it is LoadState.Loading
        }
        val commonState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        var vProductCardViewStates = currentState.vProductCardViewStates
        val headerViewState = when {
            showSkeleton -> SwiftlyHeadlineViewState.Skeleton()
            else -> {
                val isProductsEmpty = vProductCardViewStates.isEmpty()
                val productSize = currentState.productsTotalCount
                var title = currentState.categoryName
                // The quantity is appended only when cards are present and the arguments asked for
                // it, giving the category name, a comma and the plural text built from the total
                // count, for example 37.
                if (!isProductsEmpty && currentState.showProductsCount) {
                    title = "$title, ${viewModelDependencies.stringProvider.pluralFormatted(Strings.product_plural_with_quantity, productSize, productSize)}"
                }

                // "View all" appears only when the total count is greater than the configured
                // preview size. With a size of 10, a total of 37 gives ViewAll and a total of 10
                // gives Simple.
                if (viewModelDependencies.appConfigurationProvider.productsConfiguration.productCategoryPreviewSize < productSize) {
                    SwiftlyHeadlineViewState.ViewAll(
                        title = SemanticText.Raw(title),
                        tapAction = ::onTapViewAll
                    )
                } else {
                    SwiftlyHeadlineViewState.Simple(
                        title = SemanticText.Raw(title)
                    )
                }
            }
        }

        if (showSkeleton) {
            // While loading, four skeleton cards replace whatever cards are in state, and the list
            // is marked as a skeleton too.
            vProductCardViewStates = (0 until 4).map { SwiftlyVProductCardViewState.Skeleton() }
        }

        // Contains products/adds
        val horizontalList = SwiftlyHorizontalListViewState.Products(
            id = currentState.categoryId,
            isSkeleton = showSkeleton,
            headlineViewState = headerViewState,
            adPlacementViewState = currentState.adPlacementViewState,
            productViewStates = vProductCardViewStates,
        )

        return CategoryPreviewViewState(
            commonViewState = commonState,
            categoryId = currentState.categoryId,
            horizontalListViewState = horizontalList
        )
    }

    /**
     * Only ad selection, sign-up and product card taps are mapped to this view model's events, and
     * every other child event is dropped.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is AdsExternalEvent.DidSelectAd -> {
                handleExternalEvent(
                    CategoryPreviewExternalEvent.DidSelectAd(
                        externalEvent.adActionName,
                        externalEvent.adActionTarget,
                        externalEvent.adActionType
                    )
                )
            }
            ProductComponentExternalEvent.DidClickSignUp -> {
                handleExternalEvent(CategoryPreviewExternalEvent.DidClickSignUp)
            }
            is ProductComponentExternalEvent.DidTapProductCard -> {
                // The tapped product's id and list position are logged before the tap is forwarded
                // as a product click.
                viewModelDependencies.telemetryLogger.logEvent(
                    ClickedItemPosition(
                        externalEvent.productId,
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        externalEvent.productPosition,
                        "",
                    )
                )

                handleExternalEvent(CategoryPreviewExternalEvent.DidClickProduct(externalEvent.productId))
            }

            else -> Unit
        }
    }

    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: CategoryPreviewArguments
    ): Arguments {
        // Children are matched by equality against the two constructor instances, so the ads child
        // gets an ad request and the product child gets vertical card arguments for the category.
        return when (child) {
            adsViewModel -> {
                AdsArguments.Request(
                    adScreenName = args.adScreenName,
                    adPlacementId = args.placementId,
                    adCategoryId = args.adCategoryId,
                    sharedStrategy = args.adSharedStrategy,
                )
            }
            productComponentViewModel -> {
                // No circular promo info is requested for the product child in this preview row.
                ProductComponentArguments(
                    productComponentType = ProductComponentViewStateType.VProductCard,
                    categoryId = args.categoryId,
                    briveTecPageId = null,
                    showCircularPromoInfo = false
                )
            }
            else -> {
                // Any child other than the two passed to the base class is rejected.
                throw IllegalArgumentException("Unknown argument type: $this")
            }
        }
    }

    /** The headline's "View all": the whole category opens with its name. */
    private fun onTapViewAll(id: String) {
        handleExternalEvent(CategoryPreviewExternalEvent.DidClickViewAll(modelState.categoryId, modelState.categoryName))
    }
}
