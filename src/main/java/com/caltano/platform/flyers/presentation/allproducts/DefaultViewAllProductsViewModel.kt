/*
 * Drives a screen listing products looked up by barcode, and hands the product cards to a single
 * child product-component view model. onAttached copies the barcodes and store id from the
 * arguments into model state, and loadData reads them from there to fetch products and push them
 * into the child. onActive collects the child's view state back into this model's card list.
 * mapViewState turns that list, the load state and any error into a product list, a loading
 * skeleton, or an empty or error message. Taps and sign-up clicks raised by the child are
 * re-emitted as this screen's own external events.
 */
package com.caltano.platform.flyers.presentation.allproducts

import app.allproducts.AllProductsBackPressedAction
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

internal class DefaultViewAllProductsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val productsInteractor: ProductsInteractor,
    private val productComponentViewModel: ProductComponentViewModel,
) :
    CompositeViewModel<ViewAllProductsModelState, ViewAllProductsArguments, Intent, ViewAllProductsViewState, ExternalEvent>(
        children = listOf(productComponentViewModel),
        singleThreadDispatcher = singleThreadDispatcher,
        dependencies = viewModelDependencies,
        modelStateFactory = ViewAllProductsModelStateFactory(),
    ),
    ViewAllProductsViewModel {

    /**
     * Gives the one registered child its arguments, asking for horizontal product cards; any other
     * child is rejected with an exception, since only productComponentViewModel is passed as a
     * child.
     */
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: ViewAllProductsArguments
    ): Any? = when (child) {
        productComponentViewModel -> ProductComponentArguments(
            ProductComponentViewStateType.HProductCard,
            null,
            null,
            true
        )
        else -> throw IllegalArgumentException("Unknown argument type: $this")
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // Maps child events onto screen events and keeps the tapped product's id; events of any
        // other type match no branch and are not forwarded.
        when (externalEvent) {
            is ProductComponentExternalEvent.DidTapProductCard -> handleExternalEvent(
                ViewAllProductsExternalEvent.DidClickProduct(externalEvent.productId)
            )
            ProductComponentExternalEvent.DidClickSignUp -> handleExternalEvent(ViewAllProductsExternalEvent.DidClickSignUp)
        }
    }

    /** The screen's only intents are the common ones, which the base class handles. */
    override suspend fun handleIntent(state: ViewAllProductsModelState, intent: Intent) {
    }

    override suspend fun loadData(
        forceReload: Boolean
    ): Outcome<*, Error> {
        // Empties the child's products before each fetch, so if the fetch fails no cards from an
        // earlier load remain.
        productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(emptyList()))
        // The outcome is returned unchanged. Only on success are the values of the returned
        // entries handed to the child, in iteration order, and their keys are dropped.
        return productsInteractor
            .getProductsByBarcodes(modelState.upcs, modelState.storeId, null)
            .doOnSuccess {
                productComponentViewModel.onIntent(
                    ProductComponentIntent.OnProductsLoaded(
                        it.map { entry -> entry.value }
                    )
                )
            }
    }

    override fun mapViewState(currentState: ViewAllProductsModelState): ViewAllProductsViewState {
        // Initialized counts as loading too, so until the first load finishes the list shows as a
        // skeleton rather than the empty message.
        val isLoading =
            currentState.commonState.dataLoadState is LoadState.Initialized || currentState.commonState.dataLoadState is LoadState.Loading
        return ViewAllProductsViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = viewModelDependencies.stringProvider.string(Strings.keytile_destination_products),
                    showBackButton = true,
                    onBackPressed = AllProductsBackPressedAction(this@DefaultViewAllProductsViewModel)::invoke,
                ),
            ),
            verticalListViewState = currentState.hProductCardViewStates.takeIf {
                // The list is kept when there are cards or a load is pending. For example, three
                // cards after loading give a headline formatted with 3, while zero cards during
                // loading give a skeleton headline and isSkeleton true.
                it.isNotEmpty() || isLoading
            }?.let { items ->
                SwiftlyVerticalListViewState.Products(
                    id = "view-all-circular-products",
                    productsViewState = items,
                    headlineViewState = if (isLoading) {
                        SwiftlyHeadlineViewState.Skeleton()
                    } else {
                        SwiftlyHeadlineViewState.Simple(
                            title = viewModelDependencies.stringProvider.formatted(
                                Strings.products_list_headline,
                                items.size
                            )
                        )
                    },
                    isSkeleton = isLoading
                )
            } ?: if (currentState.hProductCardViewStates.isEmpty() && !isLoading) {
                // With no recorded error, an empty result shows the neutral empty text. With an
                // error, Error.Network picks the no-internet text and the Wi-Fi icon, and every
                // other error picks the refresh text and the warning icon.
                if (currentState.commonState.error == null)
                    SwiftlyVerticalListViewState.Empty(
                        emptyViewState = SwiftlyEmptyStateViewState(
                            iconColor = SemanticColor.AccentsAccent,
                            text = viewModelDependencies.stringProvider.string(Strings.products_list_empty_text),
                            icon = SemanticIcon.Error,
                        )
                    )
                else SwiftlyVerticalListViewState.Empty(
                    emptyViewState = SwiftlyEmptyStateViewState(
                        iconColor = SemanticColor.AdditionalFail,
                        text = viewModelDependencies.stringProvider.string(
                            if (currentState.commonState.error == Error.Network) Strings.common_error_no_internet
                            else Strings.common_error_refresh
                        ),
                        icon = if (currentState.commonState.error == Error.Network) SemanticIcon.NoWifi
                        else SemanticIcon.Warning,
                    )
                )
            } else null,
            forceRerender = currentState.forceRerender,
        )
    }

    override fun onAttached(args: ViewAllProductsArguments) {
        // Calls the base first, then stores the barcodes and store id that loadData later reads
        // from modelState.
        super.onAttached(args)
        updateState {
            copy(
                upcs = args.upcs,
                storeId = args.storeId,
            )
        }
    }

    override fun onActive() {
        super.onActive()
        launchActive {
            // After 600 ms, flips forceRerender; toggling rather than setting ensures the value
            // differs from the one last mapped into the view state.
            delay(600)
            updateState { copy(forceRerender = forceRerender.not()) }
        }
        launchActive {
            // Mirrors the child's view state into this model so mapViewState can see it, keeping
            // only horizontal product card states as a persistent list and dropping any other
            // view-state types.
            productComponentViewModel.viewStateFlow.collect { childViewState ->
                updateState { copy(hProductCardViewStates = childViewState.productComponentViewStates.filterIsInstance<SwiftlyHProductCardViewState>().toPersistentList()) }
            }
        }
    }
}
