/*
 * Drives the shopping-list search view models against the HTTP endpoint that StandIn exposes,
 * through the search interactor, repository and remote data source. The list interactor is a
 * reflection proxy and the product cards are a local object, and both record what they receive.
 * The results test sends search intents, then reads two things: the last OnProductsLoaded intent
 * the cards got, and the view state's load and error state. The screen test wires the options,
 * results and current-store view models into the screen view model and drives its search bar
 * callbacks. Each view model runs on its own single-thread dispatcher, so the checks await flows
 * or poll rather than assume an order.
 */
package com.caltano.platform.ui.shoppinglist

import com.caltano.platform.data.search.impl.DefaultSearchRemoteDataSource
import com.caltano.platform.data.search.impl.DefaultSearchRepository
import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.core.search.DefaultSearchInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.currentstore.presentation.DefaultUsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentExternalEvent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.search.api.SearchRouteApi
import com.caltano.platform.ui.shoppinglist.search.DefaultShoppingListSearchScreenViewModel
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenArguments
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenExternalEvent
import com.caltano.platform.ui.shoppinglist.searchoptions.DefaultShoppingListSearchOptionsViewModel
import com.caltano.platform.ui.shoppinglist.searchresults.DefaultShoppingListSearchResultsViewModel
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultArguments
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultIntent
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.salfs.backend.Backend
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Shopping-list search: results from the catalogue, an empty or failed search, and write-ins added to the list. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListSearchTest {
    /**
     * The base URL, HTTP client, error handler and config below all come from this one StandIn
     * instance, so the search API and the view model dependencies point at the same endpoint.
     */
    private val standIn = StandIn()
    private val baseUrl = standIn.baseUrl
    private val http = standIn.http
    private val errors = standIn.errors
    private val config = standIn.config
    /**
     * Runs on Dispatchers.Unconfined with an empty list as its second argument; it is handed only
     * to the remote data source.
     */
    private val logger = DefaultSwiftlyLogger(
        Dispatchers.Unconfined, arrayListOf(),
        DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), ScreenNavigationTrackerImpl(),
    )
    /**
     * SearchRouteApi's base URL is overridden with StandIn's, so the results are whatever that
     * endpoint serves; for "milk" the test expects "Whole Milk 1 Gallon" and then "2% Reduced Fat
     * Milk 1 Gallon".
     */
    private val search = DefaultSearchInteractor(
        DefaultSearchRepository(DefaultSearchRemoteDataSource(SearchRouteApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl), config, logger)),
    )
    /**
     * Shared by every view model here; strings resolve through the Robolectric application, so
     * labels such as "Add item: Eggs" come from the app's resources.
     */
    private val dependencies = ViewModelDependencies(
        config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
        ViewModelProvider(), ScreenNavigationTrackerImpl(),
    )
    /**
     * Its state is always null, so the user has no home store; the screen test relies on this to
     * get the store locator event.
     */
    private val noHomeStore = object : UserHomeStoreInteractor {
        override val userHomeStoreState = MutableStateFlow<StoreDetailV2?>(null)
        override val userHomeStore get() = userHomeStoreState.value
    }

    // What the screen adds to the shopping list
    private val added = mutableListOf<Pair<ShoppingListId, String>>()
    /**
     * Dispatches on the method name: containsWriteIn always emits false, and add answers Success
     * and appends its first two arguments (list id, text) to added. Any other method throws
     * UnsupportedOperationException, so an unexpected call shows up as an exception. added is
     * written on a view model's dispatcher thread and polled from the test thread.
     */
    private val list = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShoppingListInteractor::class.java)) { _, method, args ->
        when (method.name) {
            "containsWriteIn" -> flowOf(false)
            "add" -> Outcome.Success(Unit).also { added += args[0] as ShoppingListId to args[1] as String }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ShoppingListInteractor

    /** The product cards child: records what it is told, shows nothing. */
    private class Child<A, I, V, E>(initial: V) : MviViewModel<A, I, V, E> {
        /**
         * Copy-on-write because onIntent runs on the results view model's thread while loaded()
         * reads from the test thread.
         */
        val intents = java.util.concurrent.CopyOnWriteArrayList<I>()
        /**
         * Keeps its initial state; nothing here updates it.
         */
        override val viewStateFlow = MutableStateFlow(initial)
        override val viewState get() = viewStateFlow.value
        override val externalEvents: Flow<E> = emptyFlow()
        override fun onAttached(arguments: A) {}
        override fun onActive() {}
        override fun onInactive() {}
        override fun onDetached() {}
        /**
         * The child's only effect: every intent is kept in arrival order.
         */
        override fun onIntent(intent: I) { intents += intent }
    }
    /**
     * Starts with an empty productComponentViewStates list; ProductComponentViewState<Nothing>
     * fits the star-projected state type.
     */
    private val cards = Child<ProductComponentArguments, ProductComponentIntent, ProductComponentViewState<*>, ProductComponentExternalEvent>(
        ProductComponentViewState<Nothing>(productComponentViewStates = arrayListOf()),
    )
    /**
     * Delegates every MviViewModel member to cards, so the intents the results view model sends
     * land in cards.intents.
     */
    private val products = object : ProductComponentViewModel,
        MviViewModel<ProductComponentArguments, ProductComponentIntent, ProductComponentViewState<*>, ProductComponentExternalEvent> by cards {}

    /**
     * Gives products only when the most recent intent is OnProductsLoaded; any other last intent,
     * or none, gives an empty list. So the test polls until the list is non-empty, and the later
     * empty check passes whether the cards last got an empty load or some other intent.
     */
    private fun loaded() = (cards.intents.lastOrNull() as? ProductComponentIntent.OnProductsLoaded)?.products.orEmpty()

    /**
     * Each call builds a new results view model on its own new single-thread executor; the screen
     * test calls it again for a separate instance.
     */
    private fun results() = DefaultShoppingListSearchResultsViewModel(
        search, list, products, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies, noHomeStore,
    )

    /**
     * Runs after every test; the first test also stops the backend partway through to make a
     * search fail.
     */
    @After
    fun stop() = Backend.stop()

    @Test
    fun aSearchHandsTheProductsToTheCardsAndAnEmptyOrFailedOneShowsItsEmptyState() = runBlocking {
        val viewModel = results()
        // Ten-second cap, so a state that never arrives fails the test instead of hanging
        // runBlocking.
        withTimeout(10_000) {
            viewModel.onAttached(ShoppingListSearchResultArguments(writeInItemId = ""))
            viewModel.onActive()
            viewModel.onIntent(ShoppingListSearchResultIntent.OnSearch("milk"))
            // Polls every 10 ms because the results reach the cards as an intent, not through a
            // flow the test can await.
            while (loaded().isEmpty()) delay(10)
            // Only the first two names are checked, in order.
            assertEquals(listOf("Whole Milk 1 Gallon", "2% Reduced Fat Milk 1 Gallon"), loaded().map { it.name }.take(2))
            // Waits for the first Loaded state, which must carry no error state.
            assertNull(viewModel.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }.errorState)

            // Nothing matches: the no-results state, and the cards are emptied
            viewModel.onIntent(ShoppingListSearchResultIntent.OnSearchQueryChanged("xyzzy"))
            // The wait that follows needs both Loaded and a non-null error state; Loaded alone
            // would match the earlier successful milk state at once.
            viewModel.onIntent(ShoppingListSearchResultIntent.OnSearch("xyzzy"))
            val none = viewModel.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded && it.errorState != null }
            assertEquals(SemanticIcon.NoResults, none.errorState!!.iconState.icon)
            // The cards must be left with no products rather than the milk results.
            assertEquals(emptyList<Any>(), loaded())

            // The service can't be reached: the search fails and says so
            Backend.stop()
            viewModel.onIntent(ShoppingListSearchResultIntent.OnSearchQueryChanged("milk"))
            // With the backend stopped, the same query must reach LoadState.Failed. Either NoWifi
            // or Warning is accepted as the icon.
            viewModel.onIntent(ShoppingListSearchResultIntent.OnSearch("milk"))
            val failed = viewModel.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }
            assertEquals(true, failed.errorState!!.iconState.icon in listOf(SemanticIcon.NoWifi, SemanticIcon.Warning))
        }
    }

    @Test
    fun aTypedItemIsAddedToTheListTrimmedAndSearchingWithoutAStoreGoesToTheStoreLocator() = runBlocking {
        // Shares the recording list proxy, so adding from its row ends up in added.
        val options = DefaultShoppingListSearchOptionsViewModel(list, dependencies, Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        // getShopperAccountFlow gives a flow holding null, meaning no shopper is signed in; any
        // other call throws.
        val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            if (method.name == "getShopperAccountFlow") MutableStateFlow(null) else throw UnsupportedOperationException(method.name)
        } as ShopperAccountInteractor
        // Built from the null home store and the signed-out account.
        val store = DefaultUsersCurrentStoreViewModel(Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies, noHomeStore, noAccount)
        // The options view model, a new results view model and the store view model are passed in
        // as children, each on its own thread.
        val screen = DefaultShoppingListSearchScreenViewModel(
            list, noHomeStore, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies, options, results(), store,
        )
        withTimeout(10_000) {
            screen.onAttached(ShoppingListSearchScreenArguments(writeInItemId = "", searchQuery = ""))
            screen.onActive()
            // Leading and trailing spaces are typed to check that only the options row trims them.
            screen.viewState.searchBarViewState.onValueChanged("  Eggs ")
            // The bar keeps what was typed; the options row offers the trimmed text
            assertEquals("  Eggs ", screen.viewStateFlow.first { it.searchBarViewState.text.isNotEmpty() }.searchBarViewState.text)
            // Waits until the options view model holds the trimmed query "Eggs"; its first row is
            // the add-item row.
            val row = options.viewStateFlow.first { it.searchQuery == "Eggs" }.optionsSectionViewState.rows.first()
            assertEquals("Add item: Eggs", row.labelText)
            // The row's action gets the row's own id; the add runs on the options dispatcher,
            // hence the polling.
            row.tapAction(row.id)
            while (added.isEmpty()) delay(10)
            // Exactly one add: to the default list, with the trimmed text.
            assertEquals(listOf(ShoppingListId.DEFAULT to "Eggs"), added)

            // A blank search does nothing; with no home store a search sends the shopper to pick one
            screen.viewState.searchBarViewState.onSearch("   ")
            screen.viewState.searchBarViewState.onSearch("milk")
            // Because noHomeStore's state is null, a real query emits DidGoToStoreLocator.
            assertEquals(ShoppingListSearchScreenExternalEvent.DidGoToStoreLocator, screen.externalEvents.first())
        }
    }
}
