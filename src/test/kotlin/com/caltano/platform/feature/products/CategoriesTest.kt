package com.caltano.platform.feature.products

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.taxonomy.DefaultTaxonomyInteractor
import com.caltano.platform.fakeChild
import com.caltano.platform.feature.data.taxonomy.DefaultTaxonomyRemoteDataSource
import com.caltano.platform.feature.data.taxonomy.DefaultTaxonomyRepository
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenArguments
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenExternalEvent
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.DefaultCategoryItemListScreenViewModel
import com.caltano.platform.feature.products.presentation.categorylist.CategoryListArguments
import com.caltano.platform.feature.products.presentation.categorylist.CategoryListExternalEvent
import com.caltano.platform.feature.products.presentation.categorylist.DefaultCategoryListViewModel
import com.caltano.platform.feature.products.presentation.categorymenuscreen.CategoryMenuScreenArguments
import com.caltano.platform.feature.products.presentation.categorymenuscreen.CategoryMenuScreenExternalEvent
import com.caltano.platform.feature.products.presentation.categorymenuscreen.CategoryMenuScreenIntent
import com.caltano.platform.feature.products.presentation.categorymenuscreen.DefaultCategoryMenuScreenViewModel
import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewArguments
import com.caltano.platform.feature.products.presentation.categorypreview.DefaultCategoryPreviewViewModel
import com.caltano.platform.feature.products.presentation.subcategorylist.DefaultSubcategoryListViewModel
import com.caltano.platform.feature.products.presentation.subcategorylist.SubcategoryListArguments
import com.caltano.platform.feature.products.presentation.subcategorylist.SubcategoryListExternalEvent
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.util.Formatters
import com.caltano.salfs.backend.Backend
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The category menu and a category's subcategories, from the service's taxonomy; a category preview's ads. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    private val standIn = StandIn()
    private val baseUrl = standIn.baseUrl
    private val http = standIn.http
    private val errors = standIn.errors
    private val config = standIn.config
    private val taxonomy = DefaultTaxonomyInteractor(
        DefaultTaxonomyRepository(DefaultTaxonomyRemoteDataSource(TaxonomyApi(null, http, handler = errors, baseUrlOverride = baseUrl), config)),
    )
    /**
     * Shared by every view model here. Most of its services are stubs, and only the string
     * provider uses the Robolectric application.
     */
    private val dependencies = ViewModelDependencies(
        config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
        ViewModelProvider(), ScreenNavigationTrackerImpl(),
    )
    /**
     * A home store interactor whose store is always null, so the screens load without a home
     * store.
     */
    private val noHomeStore = object : UserHomeStoreInteractor {
        override val userHomeStoreState = MutableStateFlow<StoreDetailV2?>(null)
        override val userHomeStore get() = userHomeStoreState.value
    }

    /**
     * Stops the backend after each test, including tests that already stopped it partway through.
     */
    @After
    fun stop() = Backend.stop()

    @Test
    fun theMenuListsTheDepartmentsInOrderAndATapOpensOneAndAFailedLoadShowsAnError() = runBlocking {
        // The view model is attached with its arguments and then made active, the order every test
        // here uses. Its departments are expected in the order produce, dairy, bakery, pantry,
        // beverages.
        val viewModel = DefaultCategoryListViewModel(taxonomy, noHomeStore, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies)
        withTimeout(10_000) {
            viewModel.onAttached(CategoryListArguments)
            viewModel.onActive()
            val grid = viewModel.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }.categoryGridViewState!!
            assertEquals(listOf("cat-produce", "cat-dairy", "cat-bakery", "cat-pantry", "cat-beverages"), grid.categories.map { it.id })
            // Tapping the fourth tile, index 3, sends the pantry category's id and name as the
            // external event.
            grid.onClick(grid.categories[3])
            assertEquals(CategoryListExternalEvent.DidTapNavCategory("cat-pantry", "Pantry"), viewModel.externalEvents.first())

            // The service can't be reached: no grid, and the screen shows the error
            Backend.stop()
            // Reloading the same view model, whose first load succeeded, is what brings the outage
            // into view.
            viewModel.reloadData()
            val failed = viewModel.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }
            assertNull(failed.categoryGridViewState)
            assertNotNull(failed.commonViewState.commonDisplayError)
        }
    }

    @Test
    fun aCategoryShowsItsSubcategoriesAndATapSelectsOne() = runBlocking {
        val viewModel = DefaultSubcategoryListViewModel(taxonomy, noHomeStore, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies)
        withTimeout(10_000) {
            viewModel.onAttached(SubcategoryListArguments("cat-pantry"))
            viewModel.onActive()
            val tiles = viewModel.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }.subCategoryCollectionViewState!!
            assertEquals(listOf("cat-breakfast"), tiles.categories.map { it.id })
            tiles.onCategoryClicked(tiles.categories[0], 0)
            assertEquals(SubcategoryListExternalEvent.DidSelectSubcategory("cat-breakfast", "Breakfast"), viewModel.externalEvents.first())
        }
    }

    @Test
    fun aCategoryScreenTakesItsNameFromTheServiceAndATappedSubcategoryOpensThatCategory() = runBlocking {
        val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        val subcategories = DefaultSubcategoryListViewModel(taxonomy, noHomeStore, dispatcher, dependencies)
        // The screen and its subcategory child share one dispatcher, and the other four children
        // are fakes.
        val screen = DefaultCategoryItemListScreenViewModel(subcategories, fakeChild(), fakeChild(), fakeChild(), fakeChild(), taxonomy, noHomeStore, dispatcher, dependencies)
        withTimeout(10_000) {
            // Only the screen is attached and made active, yet the child's tiles still load, so
            // the screen is expected to start its child.
            screen.onAttached(CategoryItemListScreenArguments("cat-pantry", ""))
            screen.onActive()
            val loaded = screen.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }
            // The top bar is read as a Simple bar, and any other kind of bar fails the cast.
            assertEquals("Pantry", (loaded.commonScreenViewState.topBarViewState as SwiftlyTopBarViewState.Simple).title)
            val tiles = subcategories.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }.subCategoryCollectionViewState!!
            // The tap goes to the child, yet the event is read from the screen, which passes the
            // child's selection on as its own DidSelectSubcategory.
            tiles.onCategoryClicked(tiles.categories[0], 0)
            assertEquals(CategoryItemListScreenExternalEvent.DidSelectSubcategory("cat-breakfast", "Breakfast"), screen.externalEvents.first())
        }
    }

    @Test
    fun theCategoryMenuScreenOpensTheTappedDepartmentAndSearch() = runBlocking {
        val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        val grid = DefaultCategoryListViewModel(taxonomy, noHomeStore, dispatcher, dependencies)
        // The grid is the second child, the other three are fakes, and the screen shares the
        // grid's dispatcher.
        val screen = DefaultCategoryMenuScreenViewModel(fakeChild(), grid, fakeChild(), fakeChild(), dispatcher, dependencies)
        withTimeout(10_000) {
            screen.onAttached(CategoryMenuScreenArguments)
            screen.onActive()
            val loaded = grid.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }.categoryGridViewState!!
            // Index 1 is the second department, dairy, so the screen's event carries its id and
            // display name.
            loaded.onClick(loaded.categories[1])
            assertEquals(CategoryMenuScreenExternalEvent.DidUserPressCategory("cat-dairy", "Dairy & Eggs"), screen.externalEvents.first())
            // Search is an intent sent straight to the screen rather than a tap on a child, and
            // its event carries no data.
            screen.onIntent(CategoryMenuScreenIntent.OnUserPressedSearch)
            assertEquals(CategoryMenuScreenExternalEvent.DidUserPressSearch, screen.externalEvents.first())
        }
    }

    @Test
    fun aCategoryPreviewAsksForItsAdsUnderTheScreenNameItIsGiven() {
        var adArguments: Any? = null
        // The fake ads child answers null to every call and keeps the first argument it gets in
        // onAttached.
        val ads = fakeChild<AdsViewModel>(answers = { name, args -> if (name == "onAttached") adArguments = args!![0]; null })
        // The first dependency is a stub, since only the ads request made while attaching is
        // checked.
        val preview = DefaultCategoryPreviewViewModel(stub(), Executors.newSingleThreadExecutor().asCoroutineDispatcher(), ads, fakeChild(), dependencies, noHomeStore)
        // The same RefCount share strategy is passed for both share parameters.
        val share = ShareStrategy.RefCount("preview", 1)
        preview.onAttached(CategoryPreviewArguments("cat-dairy", "Dairy & Eggs", false, ScreenName.SearchResults, "ad-dairy", AdPlacement.CategoryPreview, share, share))
        // No waiting is needed, because the ads arguments are captured by the time onAttached
        // returns. They must be a Request that carries the screen name given to the preview.
        assertEquals(ScreenName.SearchResults, (adArguments as AdsArguments.Request).adScreenName)
    }

}
