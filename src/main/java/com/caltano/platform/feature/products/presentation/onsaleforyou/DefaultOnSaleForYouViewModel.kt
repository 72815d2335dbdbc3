/*
 * Shows an "on sale for you" product row for the user's home store by wrapping a single product
 * component child view model. When the screen becomes active, it watches the home store; each
 * change of store id clears the cards and reloads. Loading fetches the store's sale products and
 * passes them to the child as an intent. The child's rendered card states flow back into this
 * model state. The child's sign-up and card-tap events are forwarded as this view model's own
 * external events.
 */
package com.caltano.platform.feature.products.presentation.onsaleforyou

import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent.DidClickSignUp
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent.DidTapProductCard
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.framework.log.OnSaleForYouView
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyOnSaleForYouViewState
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState
import com.caltano.platform.resources.SemanticText

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filter

/**
 * The composite base is given the product component as its only child, so argument lookups and
 * child event routing below only need to handle that instance.
 */
internal class DefaultOnSaleForYouViewModel constructor(
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val productsInteractor: ProductsInteractor,
    private val productComponentViewModel: ProductComponentViewModel,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher,
) : OnSaleForYouViewModel, CompositeViewModel<OnSaleForYouModelState, OnSaleForYouArguments, Nothing, OnSaleForYouViewState, OnSaleForYouExternalEvent>(
    children = listOf(productComponentViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = OnSaleForYouModelStateFactory
) {

    /**
     * Lives for the whole instance and is not reset on store changes, so the view telemetry event
     * is sent at most once per view model.
     */
    private var hasLoggedView: Boolean = false

    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: OnSaleForYouArguments): Arguments {
        // Matches by instance equality against the injected child; it asks for vertical product
        // cards with the other options null or false, and any other child throws.
        return when (child) {
            productComponentViewModel -> {
                ProductComponentArguments(ProductComponentViewStateType.VProductCard, null, null, false)
            }

            else -> {
                throw IllegalArgumentException("Unknown argument type: $this")
            }
        }
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // Sign-up clicks pass through unchanged, a card tap becomes a product selection carrying
        // its product id, and every other child event is dropped.
        return when (externalEvent) {
            DidClickSignUp -> handleExternalEvent(OnSaleForYouExternalEvent.DidClickSignUp)
            is DidTapProductCard -> handleExternalEvent(OnSaleForYouExternalEvent.DidSelectOnSaleForYouProduct(externalEvent.productId))
            else -> Unit
        }
    }

    /**
     * The intent type is Nothing, so no intent can reach this method.
     */
    override suspend fun handleIntent(
        modelState: OnSaleForYouModelState,
        intent: Nothing,
    ) = Unit

    override fun onAttached(args: OnSaleForYouArguments) {
        super.onAttached(args)
        // The title is kept in model state because the headline built in mapViewState reads it
        // from there, not from the arguments.
        updateState { copy(title = args.title) }
    }

    override fun mapViewState(currentState: OnSaleForYouModelState): OnSaleForYouViewState {
        // Both Initialized and Loading count as loading and drive the skeleton flag on the row.
        val isLoading = currentState.commonState.dataLoadState is LoadState.Initialized || currentState.commonState.dataLoadState is LoadState.Loading
        return OnSaleForYouViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            onSaleForYouViewState = currentState
                .vProductCardViewStates
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // Built only when there is at least one card; with an empty list the whole
                    // section is null and nothing is drawn.
                    SwiftlyOnSaleForYouViewState(
                        items = SwiftlyHorizontalListViewState.Products(
                            id = "onSaleForYou",
                            isSkeleton = isLoading,
                            headlineViewState = SwiftlyHeadlineViewState.Simple(
                                title = SemanticText.Raw(currentState.title)
                            ),
                            adPlacementViewState = null,
                            productViewStates = currentState.vProductCardViewStates
                        ))
                }
        )
    }

    override fun onActive() {
        super.onActive()
        launchActive {
            // The filter drops emissions whose store id equals the current one, so going from null
            // to A reloads, a repeated A does not, and A to null clears and reloads.
            userHomeStoreInteractor.userHomeStoreState
                .filter { userHomeStore ->
                    modelState.storeId != userHomeStore?.storeId }.collect { userHomeStore ->
                // The home store changed: reset the load state so the products are loaded again
                updateState { copy(storeId = userHomeStore?.storeId, vProductCardViewStates = emptyList(), commonState = commonState.copy(dataLoadState = LoadState.Initialized)) }
                // Runs after updateState so that loadData reads the new store id.
                reloadData()
            }
        }

        launchActive {
            // Empty child states are skipped, so an empty product result never replaces cards;
            // clearing happens only through the store-change reset above.
            productComponentViewModel.viewStateFlow
                .filter { productComponentViewModel ->
                    (productComponentViewModel as ProductComponentViewState).productComponentViewStates.isNotEmpty()
                }
                .collect { productComponentViewState ->
                    productComponentViewState as ProductComponentViewState
                    // Only vertical product card states are kept; any other component view state
                    // types the child emits are discarded.
                    updateState { copy(vProductCardViewStates = productComponentViewState.productComponentViewStates.filterIsInstance<SwiftlyVProductCardViewState>()) }
                }

        }

    }

    /**
     * With a store id, the fetch outcome is returned and its success products go to the child;
     * without one, the child gets an empty list and the state is marked Loaded directly.
     */
    override suspend fun loadData(forceReload: Boolean): Outcome<*, *> {
        return modelState
            .storeId?.let { storeId ->
                productsInteractor.getOnSaleForYouProducts(storeId = storeId)
                    .doOnSuccess { products ->
                        productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(products))
                        // For example, a first load of 0 products logs nothing, and a later load
                        // of 5 logs a view with count 5 once.
                        if (products.isNotEmpty() && !hasLoggedView) {
                            viewModelDependencies.telemetryLogger.logEvent(OnSaleForYouView(products.size))
                            hasLoggedView = true
                        } }
            } ?: run {
            // The child still receives an empty list so that it clears any products it held.
            productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(products = emptyList()))
            updateState { copy(commonState = commonState.copy(dataLoadState = LoadState.Loaded)) }
            Outcome.Success(Unit)
        }
    }
}
