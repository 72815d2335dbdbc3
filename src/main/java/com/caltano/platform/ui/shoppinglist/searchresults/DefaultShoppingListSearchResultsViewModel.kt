/*
 * Runs the search results screen of a shopping list and wraps a product component child view
 * model. Search intents write the query into model state and a query flow, then start one search
 * job. The job fetches products for that query and the stored home store, and hands them to the
 * child. The child's view state is collected back into this model's state, and mapViewState builds
 * the headline, product list, add row and error views from it. Flows started on attach keep the
 * home store and the add-row icon in step with the shared state.
 */
package com.caltano.platform.ui.shoppinglist.searchresults

import Ic.failedState
import Ic.loadedState
import Ic.setArguments
import Ic.setIcon
import Ic.setLoading
import Ic.setProductComponentViewState
import Ic.setStoreDetail

import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.core.search.DefaultSearchInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewStateType
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal class DefaultShoppingListSearchResultsViewModel(
    private val searchInteractor: DefaultSearchInteractor,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val productComponentViewModel: ProductComponentViewModel,
    singleThreadDispatcher: CoroutineDispatcher,
    internal val viewModelDependencies: ViewModelDependencies,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
) : CompositeViewModel<
    ShoppingListSearchResultModelState,
    ShoppingListSearchResultArguments,
    ShoppingListSearchResultIntent,
    ShoppingListSearchResultViewState,
    ShoppingListSearchResultExternalEvent,
    >(
    children = listOf(productComponentViewModel),
    modelStateFactory = ShoppingListSearchResultModelStateFactory.INSTANCE,
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
), ShoppingListSearchResultViewModel {

    /**
     * Holds the one running search. Every new search, refresh or query change cancels and joins it
     * first, so a result for an older query cannot land after a newer one.
     */
    private var searchJob: Job? = null
    /**
     * Latest query text, starting empty. Each change restarts the write-in lookup in onAttached.
     */
    private val queryFlow = MutableStateFlow(value = "")

    /**
     * The only child is productComponentViewModel. It gets horizontal product cards with no
     * category, no page id and no circular promo info. Any other child throws.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: ShoppingListSearchResultArguments): Any? {
        return when (child) {
            productComponentViewModel -> ProductComponentArguments(
                    productComponentType = ProductComponentViewStateType.HProductCard,
                    categoryId = null,
                    briveTecPageId = null,
                    showCircularPromoInfo = false,
            )
            else -> throw IllegalArgumentException("Unknown argument type: $this")
        }
    }

    /**
     * Maps child events to this screen's events. Product-card taps keep their productId. Events
     * not listed here are dropped.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            ProductComponentExternalEvent.DidClickSignUp -> handleExternalEvent(
                ShoppingListSearchResultExternalEvent.DidClickSignUp,
            )
            is ProductComponentExternalEvent.DidTapProductCard -> handleExternalEvent(
                ShoppingListSearchResultExternalEvent.DidClickProduct(
                    externalEvent.productId,
                ),
            )
            is ProductComponentExternalEvent.DidAddProductToList -> {
                // A product was added, so the matching write-in item is removed from the list
                if (modelState.writeInItemId.isNotEmpty()) {
                    // Runs only when state holds a write-in item id. The delete goes to the
                    // default list and uses the id read when the coroutine runs.
                    launchActive {
                        shoppingListInteractor.delete(
                            shoppingListId = ShoppingListId.DEFAULT,
                            itemId = modelState.writeInItemId,
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    override suspend fun handleIntent(state: ShoppingListSearchResultModelState, intent: ShoppingListSearchResultIntent) {
        handleIntent(intent = intent)
    }

    override suspend fun loadData(forceRefresh: Boolean): Outcome<Unit, Nothing> {
        // A refresh searches only when forced and when results are showing. For example, a refresh
        // before any OnSearch finds showResults false and returns success with no search.
        if (forceRefresh.not() || modelState.showResults.not()) return Outcome.Success(Unit)

        searchJob?.cancelAndJoin()
        searchJob = launchAttached {
            // The value true makes handleSearch put the screen into loading through setLoading.
            handleSearch(forceRefresh = true)
        }

        return Outcome.Success(Unit)
    }

    override fun mapViewState(currentState: ShoppingListSearchResultModelState): ShoppingListSearchResultViewState {
        return with(currentState) {
            // The skeleton shows before loading, during loading, and whenever there are no product
            // cards. So a search that succeeds with zero products still shows the skeleton, not an
            // empty headline.
            val shouldShowSkeleton = commonState.dataLoadState == LoadState.Initialized ||
                commonState.dataLoadState is LoadState.Loading ||
                hProductCardViewStates.isEmpty()
            val commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider)
            val headline = if (shouldShowSkeleton) {
                SwiftlyHeadlineViewState.Skeleton()
            } else {
                // The headline is formatted from the card count and the query, for example 3 cards
                // for "milk".
                SwiftlyHeadlineViewState.Simple(
                    title = SemanticText.Raw(viewModelDependencies.stringProvider.formatted(
                        Strings.shopping_list_search_results_headline,
                        hProductCardViewStates.size,
                        searchQuery,
                    )),
                )
            }
            val productViewState = SwiftlyVerticalListViewState.Products(
                "shopping-list-search-result",
                headline,
                hProductCardViewStates,
                shouldShowSkeleton,
            )
            // The add row repeats the query in its label. Its icon comes from addRowIcon, which
            // the write-in flow sets.
            val addWriteInItemViewState = SwiftlyRowViewState.Simple(
                labelText = viewModelDependencies.stringProvider.formatted(
                    Strings.shopping_list_add_item,
                    searchQuery,
                ),
                tapAction = ::onAddWriteInItem,
                showDivider = false,
                icon = addRowIcon,
            )

            ShoppingListSearchResultViewState(
                commonViewState = commonViewState,
                addRowViewState = addWriteInItemViewState,
                productResultsViewState = productViewState,
                showResults = showResults,
                errorState = errorState,
            )
        }
    }

    override fun onActive() {
        super.onActive()

        launchActive {
            // Child view states with no product entries are skipped. Clearing old cards therefore
            // has to happen in this model's own state, as OnSearch does.
            productComponentViewModel
                .viewStateFlow
                .filter { it.productComponentViewStates.isNotEmpty() }
                .collect {
                    updateState(reducer = setProductComponentViewState(productState = it))
                }
        }
    }

    override fun onAttached(args: ShoppingListSearchResultArguments) {
        super.onAttached(args)

        // Only react to a home store that differs from the one already in state
        launchActive {
            // A null home store still passes when state holds a non-null storeId. It then goes to
            // setStoreDetail.
            userHomeStoreInteractor
                .userHomeStoreState.filter { modelState.storeId != it?.storeId }
                .collect { updateState(reducer = setStoreDetail(storeDetail = it)) }
        }

        launchAttached {
            // transformLatest drops the lookup for the previous query as soon as the query
            // changes. The icon is Check when the list already holds a write-in for the current
            // query, otherwise Plus.
            queryFlow.transformLatest { query ->
                emitAll(shoppingListInteractor.containsWriteIn(query))
            }
                .map { if (it) SemanticIcon.Check else SemanticIcon.Plus }
                .collect {
                    updateState(reducer = setIcon(cohesionIcon = it))
                }
        }

        // Arguments are stored after both collectors are launched.
        updateState(reducer = setArguments(arguments = args))
    }

    private suspend fun handleIntent(intent: ShoppingListSearchResultIntent) {
        when (intent) {
            is ShoppingListSearchResultIntent.OnSearch -> {
                // OnSearch switches on showResults and empties the cards before the new search
                // starts. Because of that, loadData can refresh this search later.
                queryFlow.value = intent.searchQuery
                // A new search query clears the previous results, and the results show from now on.
                updateState { copy(searchQuery = intent.searchQuery, hProductCardViewStates = emptyList(), showResults = true) }
                // Waits for the previous search to finish cancelling, so two handleSearch calls
                // never overlap.
                searchJob?.cancelAndJoin()
                searchJob = launchAttached {
                    // The value false makes handleSearch pass false to setLoading.
                    handleSearch(forceRefresh = false)
                }
            }
            is ShoppingListSearchResultIntent.OnSearchQueryChanged -> {
                // Typing stops any running search and resets the load state to Initialized with no
                // error, which brings back the skeleton. It leaves showResults unchanged.
                queryFlow.value = intent.searchQuery
                searchJob?.cancelAndJoin()
                updateState {
                    copy(
                        commonState = commonState.copy(dataLoadState = LoadState.Initialized, error = null),
                        searchQuery = intent.searchQuery,
                    )
                }
            }
        }
    }

    /**
     * Sets loading, empties the child, then searches. On success the products go to the child and
     * the state is marked loaded. On error the error is put into state.
     */
    private suspend fun handleSearch(forceRefresh: Boolean) {
        updateState(reducer = setLoading(isLoading = forceRefresh))
        // The child is emptied before the request, so products from the last query do not stay
        // while this one loads.
        productComponentViewModel.onIntent(
            intent = ProductComponentIntent.OnProductsLoaded(products = emptyList()),
        )
        // Query and storeId are read from state at call time. A home store change after this point
        // needs a new search to take effect.
        searchInteractor.searchProducts(modelState.searchQuery, storeId = modelState.storeId)
            .doOnSuccess {
                // Missing product results count as an empty list, which makes hasResults false.
                val hProductCardViewStates = it.productResults?.products ?: emptyList()
                productComponentViewModel.onIntent(
                    intent = ProductComponentIntent.OnProductsLoaded(
                        products = hProductCardViewStates,
                    ),
                )
                updateState(
                    reducer = loadedState(
                        hasResults = hProductCardViewStates.isNotEmpty(),
                        this@DefaultShoppingListSearchResultsViewModel,
                    ),
                )
            }
            .doOnError { error ->
                updateState(
                    reducer = failedState(
                        error = error,
                        this@DefaultShoppingListSearchResultsViewModel,
                    ),
                )
            }
    }

    // The add row hands over its id; the write-in text is the query the row shows.
    private fun onAddWriteInItem(id: String) {
        // The id passed in is ignored. The write-in text is the query held in state when the row
        // is tapped.
        handleExternalEvent(ShoppingListSearchResultExternalEvent.DidAddWriteInItem(writeInText = modelState.searchQuery))
    }
}
