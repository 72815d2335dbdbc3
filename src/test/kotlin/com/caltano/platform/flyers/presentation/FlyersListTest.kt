package com.caltano.platform.flyers.presentation

import com.caltano.platform.data.flyers.impl.DefaultFlyersApi
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.flyers.impl.DefaultFlyersLocalDataSource
import com.caltano.platform.data.flyers.impl.DefaultFlyersRemoteDataSource
import com.caltano.platform.data.store.detail.DefaultStoreDetailRemoteDataSource
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.domain.flyers.impl.DefaultFlyersRepository
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.data.store.detail.DefaultStoreDetailRepository
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.currentstore.presentation.DefaultUsersCurrentStoreViewModel
import com.caltano.platform.flyers.presentation.list.DefaultFlyersListViewModel
import com.caltano.platform.flyers.presentation.list.FlyersListArguments
import com.caltano.platform.flyers.presentation.list.FlyersListContentViewState
import com.caltano.platform.flyers.presentation.list.FlyersListExternalEvent
import com.caltano.platform.flyers.presentation.list.FlyersListIntent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.swiftlyservice.contentmanagement.api.SwiftlyFlyerApi
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresNumberApi
import com.caltano.platform.swiftlyservice.stores.api.StoresApi
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.salfs.backend.Backend
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The flyer list of a given store: a tapped flyer opens by its type, a failed load shows an error. */
@RunWith(RobolectricTestRunner::class)
class FlyersListTest {
    private val standIn = StandIn()
    private val baseUrl = standIn.baseUrl
    private val http = standIn.http
    private val errors = standIn.errors
    private val requester = standIn.requester
    private val config = standIn.config

    /**
     * Builds a java.lang.reflect.Proxy for interface T: getShopperAccountFlow returns a
     * MutableStateFlow holding null, any other method returning String returns "date", and every
     * other call returns null. For example, Formatters(stub(), stub(), stub()) gets three such
     * proxies, each for the parameter type Kotlin infers.
     */
    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.name) {
            "getShopperAccountFlow" -> MutableStateFlow(null)
            else -> if (method.returnType == String::class.java) "date" else null
        }
    } as T

    /**
     * Runs after the test even if it fails.
     */
    @After
    fun stop() = standIn.stop()

    @Test
    fun aTappedFlyerOpensByItsType_aFailedLoadShowsAnError() = runBlocking<Unit> {
        val dependencies = ViewModelDependencies(
            config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        // The home store is always null here; userHomeStore reads the flow's current value, so
        // both views of it agree. This same object goes to both view models.
        val noHomeStore = object : UserHomeStoreInteractor {
            override val userHomeStoreState = MutableStateFlow<StoreDetailV2?>(null)
            override val userHomeStore get() = userHomeStoreState.value
        }
        val stores = DefaultStoreDetailInteractor(
            DefaultStoreDetailRepository(
                DefaultStoreDetailRemoteDataSource(
                    BannerIdStoresNumberApi(null, http, errorHandler = errors, baseUrl = baseUrl),
                    StoresApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl), SystemTimeProvider,
                ),
            ),
            Dispatchers.IO, config,
        )
        val flyers = DefaultFlyersInteractor(
            DefaultFlyersRepository(
                DefaultFlyersRemoteDataSource(DefaultFlyersApi(SwiftlyFlyerApi(requester, http, errorHandler = errors))),
                DefaultFlyersLocalDataSource(mutableSetOf()),
            ),
        )
        // A single thread is shared by the current-store and list view models, so their work runs
        // one task at a time.
        val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        val viewModel = DefaultFlyersListViewModel(
            DefaultUsersCurrentStoreViewModel(dispatcher, dependencies, noHomeStore, stub<ShopperAccountInteractor>()),
            stores, noHomeStore, dispatcher, dependencies, flyers, stub(),
        )
        withTimeout(10_000) {
            // A null preview token asks for the list without a preview.
            viewModel.onAttached(FlyersListArguments(storeId = "store-1", previewToken = null))
            viewModel.onActive()
            // Skips loading states: a state passes only when its first flyer exists and is not a
            // skeleton, because null does not equal false.
            val content = viewModel.viewStateFlow.first {
                (it.contentViewState as? FlyersListContentViewState.Content)?.flyers?.firstOrNull()?.skeleton == false
            }.contentViewState as FlyersListContentViewState.Content
            assertEquals(listOf("fl-1", "fl-2"), content.flyers.map { it.id })

            content.flyers[0].onClick("fl-1")
            assertEquals(FlyersListExternalEvent.DidTapFlyer("fl-1", "store-1"), viewModel.externalEvents.first())
            viewModel.onIntent(FlyersListIntent.OnFlyerTapped("fl-2"))
            assertEquals(FlyersListExternalEvent.DidTapStaticFlyer("store-1", "fl-2"), viewModel.externalEvents.first())

            // Stops the backend through Backend.stop() rather than standIn.stop(), so reloadData's
            // fetch fails.
            Backend.stop()
            viewModel.reloadData()
            // No assertion follows: reaching EmptyState before the timeout is the check.
            viewModel.viewStateFlow.first { it.contentViewState is FlyersListContentViewState.EmptyState }
        }
    }
}
