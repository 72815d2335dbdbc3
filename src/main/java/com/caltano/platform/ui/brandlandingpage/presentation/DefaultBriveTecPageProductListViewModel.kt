/*
 * Shows a brand page's horizontal product list by feeding products to a single child product
 * component and reading its card view states back. On attach it saves the requested product order,
 * title and screen attributes, then watches the user's home store and sends a refresh whenever the
 * store id changes or the store is null. `loadData` fetches the stored product ids for the current
 * store, sorts them into the requested order and passes them to the child. While active, the
 * child's view states are collected, filtered to vertical cards and kept in the model state, from
 * which `mapViewState` builds the list and its headline. Child clicks and the grouping intent are
 * re-emitted as page-level external events.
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
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultBriveTecPageProductListViewModel(
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val productsInteractor: ProductsInteractor,
    private val productComponentViewModel: ProductComponentViewModel,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher,
) : CompositeViewModel<BriveTecPageProductListModelState, BriveTecPageProductListArguments, Intent, BriveTecPageProductListViewState, BriveTecPageExternalEvent>(
        children = listOf(productComponentViewModel),
        singleThreadDispatcher = singleThreadDispatcher,
        dependencies = viewModelDependencies,
        modelStateFactory = BriveTecPageProductListModelStateFactory,
    ) {
    /**
     * The product component always gets vertical cards, no category and no circular promo info,
     * and the page id comes from the screen attributes under the "briveTecPageId" key.
     */
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: BriveTecPageProductListArguments,
    ): Arguments =
        when (child) {
            productComponentViewModel -> {
                ProductComponentArguments(
                    productComponentType = ProductComponentViewStateType.VProductCard,
                    categoryId = null,
                    briveTecPageId = args.screenAttributes["briveTecPageId"],
                    showCircularPromoInfo = false,
                )
            }

            else -> {
                // The product component is the only child passed to the parent, so any other child
                // throws.
                throw IllegalArgumentException("Unknown argument type: $this")
            }
        }

    /**
     * Sign-up and product card taps are re-emitted as page events, and every other child event is
     * ignored.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            ProductComponentExternalEvent.DidClickSignUp -> {
                handleExternalEvent(BriveTecPageExternalEvent.DidClickSignUp)
            }

            is ProductComponentExternalEvent.DidTapProductCard -> {
                // The tap event gets the page's screen attributes from the model state alongside
                // the tapped product id.
                handleExternalEvent(
                    BriveTecPageExternalEvent.DidClickBriveTecPageProduct(
                        productId = externalEvent.productId,
                        screenAttributes = modelState.screenAttributes,
                    ),
                )
            }

            else -> Unit
        }
    }

    /**
     * Only the grouping intent is handled, and it is passed on unchanged as an external event with
     * the page's screen attributes.
     */
    override suspend fun handleIntent(
        state: BriveTecPageProductListModelState,
        intent: Intent,
    ) = when (intent) {
        is BriveTecPageIntent.OnViewProductGrouping -> {
            handleExternalEvent(
                BriveTecPageExternalEvent.DidClickViewProductGrouping(
                    title = intent.title,
                    productIds = intent.productIds,
                    screenAttributes = modelState.screenAttributes,
                ),
            )
        }
        else -> Unit
    }

    /**
     * The store id and product ids come from the model state, so `onAttached` must have set them
     * before a load runs.
     */
    override suspend fun loadData(reload: Boolean): Outcome<*, *> =
        modelState.let { state ->
            productsInteractor.getProductsByIds(
                storeId = state.storeId,
                productIds = state.productIds,
            ).doOnSuccess { products ->
                productComponentViewModel.onIntent(
                    ProductComponentIntent.OnProductsLoaded(
                        products.sortedBy {
                            // Products are ranked by their requested index, so ids ["b","a"] give
                            // b=0 and a=1, and a loaded [a,b] is sent as [b,a]. A product whose id
                            // has no saved position gets null, which sorts before all the others.
                            modelState.productsOrderingPositions[it.id]
                        },
                    ),
                )
            }.doOnError { error ->
                productComponentViewModel.onIntent(ProductComponentIntent.OnProductsLoaded(emptyList()))
                // The child's products are cleared first so that it shows no cards from an earlier
                // load, and the error is kept in the common state for `mapCommonState`.
                updateState { copy(commonState = commonState.copy(error = error)) }
            }
        }

    /**
     * `productsList` is null whenever there are no cards, so no empty list is built.
     */
    override fun mapViewState(currentState: BriveTecPageProductListModelState): BriveTecPageProductListViewState {
        return BriveTecPageProductListViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            productsList =
                currentState.vProductCardViewStates
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        val stockStatus =
                            when (it.size) {
                                // A single card gets a plain headline with no tap action.
                                0, 1 -> {
                                    SwiftlyHeadlineViewState.Simple(
                                        title = SemanticText.Raw(currentState.title),
                                    )
                                }

                                else -> {
                                    // The "view all" tap sends every requested product id, not
                                    // only the ones that loaded, through `handleIntent` as a
                                    // grouping event.
                                    SwiftlyHeadlineViewState.ViewAll(
                                        title = SemanticText.Raw(currentState.title),
                                        tapAction = { onIntent(BriveTecPageIntent.OnViewProductGrouping(currentState.title, currentState.productIds)) },
                                    )
                                }
                            }
                        SwiftlyHorizontalListViewState.Products(
                            id = "brand-landing-product-list",
                            headlineViewState = stockStatus,
                            adPlacementViewState = null,
                            productViewStates = currentState.vProductCardViewStates,
                        )
                    },
        )
    }

    override fun onActive() {
        super.onActive()
        // The collection runs only while the view model is active, so card updates from the child
        // are picked up only in that window.
        launchActive {
            // Every child state, including an empty one, replaces the cards in the model state.
            productComponentViewModel.viewStateFlow.collect { childState ->
                updateState { copy(vProductCardViewStates = childState.productComponentViewStates.filterIsInstance<SwiftlyVProductCardViewState>()) }
            }
        }
    }

    override fun onAttached(args: BriveTecPageProductListArguments) {
        super.onAttached(args)
        // Remember each product's position so loaded products can be shown in the requested order
        val productsOrderingPositions = LinkedHashMap<String, Int>()
        // If an id appears more than once, its last index wins, so ["x","y","x"] gives x=2 and
        // y=1.
        args.productIds.forEachIndexed { index, productId ->
            productsOrderingPositions[productId] = index
        }
        // This runs before the store collection starts, so a refresh fired by the first store
        // emission already sees these product ids.
        updateState {
            copy(productIds = args.productIds, productsOrderingPositions = productsOrderingPositions, title = args.title, screenAttributes = args.screenAttributes)
        }
        launchActive {
            userHomeStoreInteractor.userHomeStoreState.collect { storeDetails ->
                if (modelState.storeId != storeDetails?.storeId || storeDetails == null) {
                    updateState { copy(storeId = storeDetails?.storeId) }
                    onIntent(CommonIntent.OnRefresh)
                }
            }
        }
    }
}
