/*
 * Drives a product subpage that shows a fixed list of products, fetched by id for the user's home
 * store and drawn through a child product component view model. On attach it records each id's
 * position, copies the arguments into model state and follows the home store. loadData fetches the
 * products for the current store and ids, sorts them into the requested order and hands them to
 * the child. While active it copies the child's non-empty horizontal card states into model state,
 * and mapViewState turns them into a titled top bar and a vertical product list. Card taps and
 * sign-up clicks from the child are raised again as this screen's own external events.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.productsubpage

import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filter

class DefaultBriveTecProductSubpageViewModel(
    val userHomeStoreInteractor: UserHomeStoreInteractor,
    val productsInteractor: ProductsInteractor,
    val productComponentViewModel: ProductComponentViewModel,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher,
) : CompositeViewModel<BriveTecProductSubpageModelState, BriveTecProductSubpageArguments, BriveTecProductSubpageIntent, BriveTecProductSubpageViewState, ExternalEvent>(
    children = listOf(productComponentViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = BriveTecProductSubpageModelStateFactory(),
), BriveTecProductSubpageViewModel {

    // Position of each requested product id, used to keep loaded products in the requested order
    val productIndicesById = mutableMapOf<String, Int>()

    /**
     * The product component is the only child handled; it is set up to render horizontal product
     * cards and gets the "briveTecPageId" screen attribute as a nullable String. Any other child
     * throws IllegalArgumentException.
     */
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: BriveTecProductSubpageArguments
    ): Arguments {
        return when (child) {
            productComponentViewModel -> ProductComponentArguments(
                ProductComponentViewStateType.HProductCard,
                null,
                args.screenAttributes["briveTecPageId"] as String?,
                false,
            )

            else -> throw IllegalArgumentException("Unknown argument type: $this")
        }
    }

    /**
     * Only these two child events are translated; the card tap also carries the screen attributes
     * that onAttached stored in model state.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is ProductComponentExternalEvent.DidTapProductCard -> {
                handleExternalEvent(BriveTecProductSubpageExternalEvent.DidClickBriveTecProductSubpageProduct(
                    productId = externalEvent.productId,
                    screenAttributes = modelState.screenAttributes,
                ))
            }

            ProductComponentExternalEvent.DidClickSignUp -> {
                handleExternalEvent(BriveTecProductSubpageExternalEvent.DidClickSignUp)
            }
        }
    }

    /**
     * Every intent is accepted and ignored; this screen's behaviour comes from loading, the
     * child's flow and child events.
     */
    override suspend fun handleIntent(
        state: BriveTecProductSubpageModelState,
        intent: BriveTecProductSubpageIntent
    ) {
    }

    override suspend fun loadData(reload: Boolean): Outcome<*, *> {
        return productsInteractor.getProductsByIds(
            storeId = modelState.storeId,
            productIds = modelState.productIds,
        ).doOnSuccess {
            // sortedBy looks up each loaded product's position from onAttached and is stable; an
            // id missing from the map gives null, which sorts first. Example: requested [b, a, c]
            // gives b=0, a=1, c=2, so a loaded [a, c, b] becomes [b, a, c].
            val orderedProducts = it.sortedBy { productIndicesById[it.id] }
            // The child turns these products into card view states, which return through the flow
            // collected in onActive.
            productComponentViewModel.onIntent(
                ProductComponentIntent.OnProductsLoaded(
                    products = orderedProducts
                )
            )
        }
    }

    /**
     * productsViewState stays null until at least one card state is present, so no list or
     * headline is built for an empty result.
     */
    override fun mapViewState(currentState: BriveTecProductSubpageModelState): BriveTecProductSubpageViewState =
        BriveTecProductSubpageViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = currentState.title,
                    showBackButton = true,
                    onBackPressed = ::navigateBack
                ),
            ),
            productsViewState = currentState.hProductCardViewStates.takeIf { it.isNotEmpty() }
                ?.let { hProductCardViewStates ->
                    val enabled = currentState.commonState.dataLoadState == LoadState.Initialized || currentState.commonState.dataLoadState is LoadState.Loading

                    // isSkeleton is true while the load state is Initialized or Loading, so the
                    // cards show as placeholders until loading ends. The card count is passed
                    // twice, once to choose the plural form and once as the format argument; three
                    // cards fill both with 3.
                    SwiftlyVerticalListViewState.Products(id = "brand-landing-product-subpage",
                        headlineViewState = SwiftlyHeadlineViewState.Simple(title = SemanticText.Raw(viewModelDependencies.stringProvider.pluralFormatted(
                            Strings.product_plural_with_quantity,
                            hProductCardViewStates.size,
                            hProductCardViewStates.size
                        ))),
                        productsViewState = hProductCardViewStates,
                        isSkeleton = enabled)
                },
        )

    override fun onActive() {
        super.onActive()

        // The filter skips empty child states, so an empty emission never clears cards already
        // held in model state.
        launchActive {
            productComponentViewModel.viewStateFlow.filter { it.productComponentViewStates.isNotEmpty() }
                .collect { productComponentViewState ->
                    updateState {
                        // Only horizontal card states are kept; any other component state from the
                        // child is dropped.
                        it.copy(hProductCardViewStates = productComponentViewState.productComponentViewStates.filterIsInstance<SwiftlyHProductCardViewState>())
                    }
                }
        }
    }

    override fun onAttached(args: BriveTecProductSubpageArguments) {
        super.onAttached(args)

        // If an id repeats, the later index overwrites the earlier one, so that product sorts by
        // its last position.
        args.productIds.forEachIndexed { index, productId ->
            productIndicesById[productId] = index
        }

        updateState {
            it.copy(
                productIds = args.productIds,
                title = args.title,
                screenAttributes = args.screenAttributes,
            )
        }

        // The filter passes an emission only when its store id differs from the one in model
        // state, so repeats of the same store cause no update; a null store state sets storeId to
        // null.
        launchAttached {
            userHomeStoreInteractor.userHomeStoreState
                .filter { modelState.storeId != it?.storeId }
                .collect { storeDetail ->
                    updateState {
                        it.copy(storeId = storeDetail?.storeId)
                    }
                }
        }
    }
}
