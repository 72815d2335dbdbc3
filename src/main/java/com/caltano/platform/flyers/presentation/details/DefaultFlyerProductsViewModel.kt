/*
 * Drives a flyer's product list screen by composing three children: two ad view models for the top
 * and bottom hero placements and a product component that renders the cards. loadData looks up
 * products for every id in the model state's id groups, keeps one product per group and pushes
 * that list into the product component. Once active, the screen collects the component's view
 * state back into hProductCardViewStates, and mapViewState turns that list, the load state and any
 * error into an error, empty or product list view. Ad selections and product taps from the
 * children are re-emitted as this screen's own external events.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.feature.core.products.model.SortProductOptions
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ClickedItemPosition
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.AdLoadingStrategy
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import app.reducers.FlyerProductsReducer
import app.reducers.FlyerProductsRefreshReducer

public class DefaultFlyerProductsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    internal val topAdsViewModel: AdsViewModel,
    internal val bottomAdsViewModel: AdsViewModel,
    private val productComponentViewModel: ProductComponentViewModel,
    private val productsInteractor: ProductsInteractor,
) : CompositeViewModel<FlyerProductsModelState, FlyerProductsArguments, FlyerProductsIntent, FlyerProductsViewState,
        FlyerProductsExternalEvent>(
    children = listOf(
        topAdsViewModel,
        bottomAdsViewModel,
        productComponentViewModel,
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = FlyerProductsModelStateStateFactory(),
), FlyerProductsViewModel {

    /**
     * Children are matched by equality against the constructor instances. The top ad request
     * leaves loadingStrategy unset, while the bottom one passes Visibility. Any other child throws
     * IllegalArgumentException.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: FlyerProductsArguments): Any? {
        return when (child) {
            topAdsViewModel -> AdsArguments.Request(
                adScreenName = ScreenName.FlyerDetail,
                adPlacementId = AdPlacement.HeroTop,
            )
            bottomAdsViewModel -> AdsArguments.Request(
                adScreenName = ScreenName.FlyerDetail,
                adPlacementId = AdPlacement.HeroBottom,
                loadingStrategy = AdLoadingStrategy.Visibility,
            )
            // The HProductCard type here matches the filter in onActive, which keeps only
            // SwiftlyHProductCardViewState entries from this component.
            productComponentViewModel -> ProductComponentArguments(
                ProductComponentViewStateType.HProductCard,
                null,
                null,
                true,
            )
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Events that match none of the branches are dropped without any action.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is AdsExternalEvent.DidSelectAd -> {
                handleExternalEvent(
                    FlyerProductsExternalEvent.DidClickAd(
                        adActionName = externalEvent.adActionName,
                        adActionTarget = externalEvent.adActionTarget,
                        adActionType = externalEvent.adActionType,
                    )
                )
            }

            is ProductComponentExternalEvent.DidTapProductCard -> {
                handleExternalEvent(FlyerProductsExternalEvent.DidClickProduct(externalEvent.productId))
                // Logged after the click is forwarded. Only the product id and its position come
                // from the event, and the remaining fields are fixed literals.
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
            }

            ProductComponentExternalEvent.DidClickSignUp -> {
                handleExternalEvent(FlyerProductsExternalEvent.DidClickSignUp)
            }
        }
    }

    override suspend fun handleIntent(state: FlyerProductsModelState, intent: FlyerProductsIntent) {
        when (intent) {
            is FlyerProductsIntent.OnRefresh -> {
                // The refresh reducer, built from the intent, is handed to updateStateAfter
                // together with a block that calls reloadData.
                updateStateAfter(FlyerProductsRefreshReducer(intent)) { reloadData() }
            }
        }
    }

    override suspend fun loadData(reload: Boolean): Outcome<Unit, Error> = coroutineScope {
        // Clears the component before the lookup so it holds no cards from an earlier load while
        // the request runs.
        productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(products = emptyList()))
        val sortedProducts = mutableListOf<Product>()
        // The id groups are flattened and deduplicated so each id is requested once, e.g.
        // [[a,b],[b,c]] becomes [a,b,c].
        val productsOutcome = productsInteractor
            .getProductsByBarcodes(
                productIds = modelState.productIds.flatten().distinct(),
                storeId = modelState.storeId,
                sortProductsByOption = SortProductOptions.RELEVANCE,
            )
        // If the lookup did not succeed, this is null and the component later receives an empty
        // list.
        val productsMap = productsOutcome.asSuccess()

        if (productsMap != null) {
            // pick one product per group of product ids, in the order the products were returned
            val couponsSlots = modelState.productIds.map { it.toSet() }
            // Collects every id of each group already used, not only the ids that produced a
            // product.
            val productIdsAvailable = mutableSetOf<String>()

            // skip product ids whose group has already been handled
            for (productId in productsMap.keys) {
                if (!productIdsAvailable.contains(productId)) {
                    // Only the first group containing the id is used, because of the break below.
                    // An id found in no group adds nothing and is not recorded.
                    for (coupon in couponsSlots) {
                        if (coupon.contains(productId)) {
                            // The product taken is the first id in the group's own order that has
                            // a product, which is not necessarily the key. E.g. groups [[a,b],[c]]
                            // with keys returned as b, c, a: key b picks product a and marks a and
                            // b, key c picks c, and the size check then stops the loop with [a,
                            // c].
                            for (id in coupon) {
                                if (productsMap[id] != null) {
                                    sortedProducts += productsMap[id]!!
                                    break
                                }
                            }
                            productIdsAvailable.addAll(coupon)
                            break
                        }
                    }

                    // stop once there are as many products as groups
                    if (sortedProducts.size >= couponsSlots.size) break
                }
            }
        }

        // This runs on failure too, so a failed lookup leaves the component with an empty list.
        productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(products = sortedProducts))

        // Returns the lookup's failure, or success once it succeeded.
        productsOutcome.mapSuccess { }
    }

    /**
     * Branches are checked in order: an error wins over an empty list, and both apply only when
     * not loading. Otherwise the product list is shown, and it is a skeleton while loading.
     */
    override fun mapViewState(currentState: FlyerProductsModelState): FlyerProductsViewState {
        // Initialized counts as loading, so before the first load finishes the screen shows a
        // skeleton list even with no products.
        val isLoading = dataLoadState is LoadState.Initialized || dataLoadState is LoadState.Loading
        // This headline with an empty title is used only by the error and empty branches.
        val headline =
            SwiftlyHeadlineViewState.Simple(title = "")

        val products = currentState.hProductCardViewStates

        return FlyerProductsViewState(
            verticalListViewState = when {
                currentState.commonState.error != null && !isLoading -> {
                    // A network error gets the NoWifi icon and the no-network text. Any other
                    // error gets the Error icon and the refresh text.
                    val isNetworkError = currentState.commonState.error is Error.Network
                    SwiftlyVerticalListViewState.Empty(
                        headlineViewState = headline,
                        emptyViewState = SwiftlyEmptyStateViewState(
                            icon = if (isNetworkError) SemanticIcon.NoWifi else SemanticIcon.Error,
                            iconColor = SemanticColor.AdditionalFail,
                            title = null,
                            text = if (isNetworkError) viewModelDependencies.stringProvider.string(Strings.product_details_error_no_network) else viewModelDependencies.stringProvider.string(
                                Strings.common_error_refresh
                            ),
                        ),
                    )
                }

                // This branch is reached only when there is no error, so an empty list here means
                // the lookup matched nothing.
                products.isEmpty() && !isLoading -> {
                    SwiftlyVerticalListViewState.Empty(
                        headlineViewState = headline,
                        emptyViewState = SwiftlyEmptyStateViewState(
                            icon = SemanticIcon.Warning,
                            iconColor = SemanticColor.AccentsAccent,
                            text = viewModelDependencies.stringProvider.string(Strings.products_list_empty_text),
                        ),
                    )
                }

                else -> {
                    SwiftlyVerticalListViewState.Products(
                        "flyer-details-page-products",
                        headlineViewState = if (isLoading) {
                            SwiftlyHeadlineViewState.Skeleton()
                        } else {
                            // The count comes from the mirrored card list, e.g. three cards format
                            // products_list_headline with 3.
                            SwiftlyHeadlineViewState.Simple(
                                title = viewModelDependencies.stringProvider.formatted(
                                    Strings.products_list_headline,
                                    products.size,
                                )
                            )
                        },
                        productsViewState = products,
                        isSkeleton = isLoading,
                    )
                }
            },
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
        )
    }

    override fun onActive() {
        super.onActive()

        // Each emission replaces hProductCardViewStates entirely. Entries that are not horizontal
        // product cards are discarded.
        launchActive {
            // mirror the product component's view state into this model's state
            productComponentViewModel.viewStateFlow.collect { productComponentViewState ->
                updateState {
                    it.copy(hProductCardViewStates = productComponentViewState.productComponentViewStates.filterIsInstance<SwiftlyHProductCardViewState>())
                }
            }
        }
    }

    override fun onAttached(args: FlyerProductsArguments) {
        super.onAttached(args)
        // super.onAttached runs first. The reducer then seeds the model state from the arguments,
        // with 0 passed as its second value.
        updateState(FlyerProductsReducer(args, 0))
    }
}
