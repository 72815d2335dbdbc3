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
    override val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher,
) : CompositeViewModel<BriveTecProductSubpageModelState, BriveTecProductSubpageViewState, BriveTecProductSubpageIntent, BriveTecProductSubpageExternalEvent>(
    childModels = listOf(productComponentViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    viewModelDependencies = viewModelDependencies,
    modelStateFactory = BriveTecProductSubpageModelStateFactory(),
), BriveTecProductSubpageViewModel {

    // Position of each requested product id, used to keep loaded products in the requested order
    val productIndicesById = mutableMapOf<String, Int>()

    override fun getChildArguments(
        child: MviViewModel,
        args: Arguments
    ): Arguments {
        // Any other Arguments type throws ClassCastException here.
        args as BriveTecProductSubpageArguments

        return when (child) {
            // The brand landing page id comes from the screen attributes and is null when absent.
            // A non-String value there makes the cast throw.
            productComponentViewModel -> ProductComponentArguments(
                ProductComponentViewStateType.HProductCard,
                null,
                args.screenAttributes["briveTecPageId"] as String?,
                false,
            )

            else -> throw IllegalArgumentException("Unknown argument type: $this")
        }
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is ProductComponentExternalEvent.DidTapProductCard -> {
                // The tap is passed on together with the screen attributes held at that moment.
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

    override suspend fun handleIntent(
        currentModelState: BriveTecProductSubpageModelState,
        intent: BriveTecProductSubpageIntent
    ) {
    }

    override suspend fun loadData(force: Boolean) {
        // Only a successful result is forwarded to the product component.
        productsInteractor.getProductsByIds(
            storeId = modelState.storeId,
            productIds = modelState.productIds,
        ).doOnSuccess {
            // Loaded products are reordered to match the requested ids. For example, request [b,
            // a, c] gives indices b=0, a=1, c=2, so a result of [a, c, b] becomes [b, a, c]. An id
            // missing from the map sorts as null, which sortedBy places first.
            val orderedProducts = it.sortedBy { productIndicesById[it.productId] }
            productComponentViewModel.onIntent(
                ProductComponentIntent.OnProductsLoaded(
                    products = orderedProducts
                )
            )
        }
    }

    override fun mapViewState(currentState: BriveTecProductSubpageModelState): BriveTecProductSubpageViewState =
        BriveTecProductSubpageViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = currentState.title,
                    showBackButton = true,
                    onBackPressedClick = ::onBackPressed
                ),
                useScrimBackground = true
            ),
            productsListViewState = currentState.hProductCardViewStates.takeIf { it.isNotEmpty() }
                ?.let { hProductCardViewStates ->
                    val enabled = currentState.commonState.loadState == LoadState.Initialized || currentState.commonState.loadState is LoadState.Loading

                    SwiftlyVerticalListViewState.Products(testTag = "brand-landing-product-subpage",
                        headlineViewState = SwiftlyHeadlineViewState.Simple(text = viewModelDependencies.stringProvider.pluralFormatted(
                            id = Strings.product_plural_with_quantity,
                            pluralQuantity = hProductCardViewStates.size,
                            hProductCardViewStates.size
                        )),
                        hProductCardViewStates = hProductCardViewStates,
                        enabled = enabled)
                },
        )

    override fun onActive() {
        super.onActive()

        launchActive {
            // Empty child lists are dropped so an empty emission never overwrites cards that were
            // already shown.
            productComponentViewModel.viewStateFlow.filter { it.productComponentViewStates.isNotEmpty() }
                .collect { productComponentViewState ->
                    updateState {
                        it.copy(hProductCardViewStates = productComponentViewState.productComponentViewStates)
                    }
                }
        }
    }

    override fun onAttached(args: Arguments) {
        args as BriveTecProductSubpageArguments
        super.onAttached(args)

        // Records each requested id's position for the sort in loadData. If an id is repeated, its
        // last position wins.
        args.productIds.forEachIndexed { index, productId ->
            productIndicesById[productId] = index
        }

        updateState {
            it.copy(
                productIds = args.productIds,
                screenAttributes = args.screenAttributes,
            )
        }

        launchAttached {
            // Only emissions whose store differs from the current storeId get through, so repeated
            // emissions of the same store cause no state update. A null store clears storeId.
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
