/*
 * Drives a product grid for a brand landing page by composing a single child product component
 * view model. When attached, it records the requested product ids with their positions and watches
 * the user's home store, refreshing whenever the store changes or becomes null. Each load fetches
 * those products for the current store, sorts them back into requested order and hands them to the
 * child. While active, the child's horizontal product card states are copied back into this model
 * state. The view state is built from those cards, and child click events are re-emitted as page
 * events.
 */
package com.caltano.platform.ui.brandlandingpage.presentation

import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.coroutines.CoroutineDispatcher
import app.brivetec.updates.ProductGridStoreUpdate

internal class DefaultBriveTecPageProductGridViewModel(
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val productsInteractor: ProductsInteractor,
    private val productComponentViewModel: ProductComponentViewModel,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher
) : CompositeViewModel<BriveTecPageProductGridModelState, BriveTecPageProductGridArguments, Intent, BriveTecPageProductGridViewState, BriveTecPageExternalEvent>(
    children = listOf(productComponentViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = BriveTecPageProductGridModelStateFactory
) {

    override suspend fun loadData(reload: Boolean): Outcome<*, *> {
        val productIds = modelState.productIds
        val storeId = modelState.storeId

        // Store and ids are read from model state, so onAttached and the store watcher must have
        // filled them first. On error the child still receives an empty list, so it is reset to no
        // products while the error goes into the common state.
        return productsInteractor.getProductsByIds(storeId, productIds)
            .doOnSuccess { products ->
                // Keep the products in the order given by the arguments.
                val sortedProducts = products.sortedBy { modelState.productsOrderingPositions[it.id] }
                // Sorting uses each product's index from productsOrderingPositions. Ids [b, a, c]
                // map to 0, 1, 2, so a result of [a, c, b] becomes [b, a, c]. An id missing from
                // the map gets a null key, which sortedBy places first.
                productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(products = sortedProducts))
            }
            .doOnError { error ->
                productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(products = emptyList()))
                updateState { copy(commonState = commonState.copy(error = error)) }
            }
    }

    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: BriveTecPageProductGridArguments
    ): Arguments {
        return when (child) {
            // Cards are requested as horizontal product cards, matching the filter applied in
            // onActive. The page id comes from the screen attributes map and is null when that key
            // is absent.
            productComponentViewModel -> ProductComponentArguments(
                productComponentType = ProductComponentViewStateType.HProductCard,
                categoryId = null,
                briveTecPageId = args.screenAttributes["briveTecPageId"],
                showCircularPromoInfo = false
            )

            else -> {
                throw IllegalArgumentException("Unknown argument type: $this")
            }
        }
    }

    /**
     * Only sign-up and product-card taps are forwarded, and every other child event is dropped. A
     * tap is enriched with the screen attributes stored in onAttached.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            ProductComponentExternalEvent.DidClickSignUp -> {
                handleExternalEvent(BriveTecPageExternalEvent.DidClickSignUp)
            }

            is ProductComponentExternalEvent.DidTapProductCard -> {
                handleExternalEvent(
                    BriveTecPageExternalEvent.DidClickBriveTecPageProduct(
                        productId = externalEvent.productId,
                        screenAttributes = modelState.screenAttributes
                    )
                )
            }

            else -> Unit
        }
    }

    override fun mapViewState(currentState: BriveTecPageProductGridModelState): BriveTecPageProductGridViewState {
        // Both the initial state and any Loading state count as loading, which marks the list as a
        // skeleton.
        val isLoading = currentState.commonState.dataLoadState == LoadState.Initialized || currentState.commonState.dataLoadState is LoadState.Loading

        val commonState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        val hProductCardViewStates = currentState.hProductCardViewStates
        // The list exists only when there are cards, so an empty or failed load renders no list at
        // all. The headline is the pluralized product count; for example, three cards give the
        // plural string for 3.
        val productsListViewState = if (hProductCardViewStates.isNotEmpty()) {
            val itemCount = hProductCardViewStates.size
            SwiftlyVerticalListViewState.Products(
                id = "brand-landing-product-grid",
                headlineViewState = SwiftlyHeadlineViewState.Simple(
                    title = SemanticText.Raw(viewModelDependencies.stringProvider.pluralFormatted(Strings.product_plural_with_quantity, itemCount, itemCount))
                ),
                productsViewState = hProductCardViewStates,
                isSkeleton = isLoading
            )
        } else {
            null
        }
        return BriveTecPageProductGridViewState(
            commonViewState = commonState,
            productsList = productsListViewState
        )
    }

    override suspend fun handleIntent(
        state: BriveTecPageProductGridModelState,
        intent: Intent
    ) {
        // The cast throws ClassCastException for any other intent type reaching this method.
        intent as BriveTecPageIntent.OnViewProductGrouping
        // No state change for this intent.
    }

    override fun onActive() {
        super.onActive()

        launchActive {
            productComponentViewModel.viewStateFlow
                .collect { productComponentViewState ->
                    updateState {
                        // Only horizontal product card states are kept; any other component state
                        // from the child is discarded.
                        copy(hProductCardViewStates = productComponentViewState.productComponentViewStates.filterIsInstance<SwiftlyHProductCardViewState>())
                    }
                }
        }
    }

    override fun onAttached(args: BriveTecPageProductGridArguments) {
        super.onAttached(args)
        val productsOrderingPositions = mutableMapOf<String, Int>()
        // Each id maps to its index in the arguments. If an id repeats, its last index wins
        // because later writes overwrite earlier ones.
        args.productIds.forEachIndexed { idx, item ->
            productsOrderingPositions[item] = idx
        }

        updateState {
            copy(productIds = args.productIds, productsOrderingPositions = productsOrderingPositions, screenAttributes = args.screenAttributes)
        }

        launchActive {
            // The condition holds when the store id differs from the one in model state or the
            // store is null. A null emission therefore refreshes every time, while repeating the
            // same store does nothing. The store update is applied before the refresh intent is
            // sent.
            userHomeStoreInteractor.userHomeStoreState.collect { newStore ->
                if (modelState.storeId != newStore?.storeId || newStore == null) {
                    updateState(
                        ProductGridStoreUpdate(store = newStore)
                    )
                    onIntent(CommonIntent.OnRefresh)
                }
            }
        }
    }
}
