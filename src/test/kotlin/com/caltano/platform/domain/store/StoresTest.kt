/*
 * Runs store search, store details, shopper addresses and several screens' view models against the
 * backend StandIn provides, over StandIn's HTTP client with an error handler built here from
 * Android's connectivity services. One fixed clock is shared by the locator, the details data
 * source and the view models, so open hours are judged on one known day. View-model tests attach,
 * activate and then send intents, in that order, and wait on viewStateFlow or externalEvents
 * inside a ten-second timeout so a missing state fails instead of hanging. stop() shuts StandIn
 * down after each test.
 */
package com.caltano.platform.domain.store

import android.content.Context
import android.net.ConnectivityManager
import android.location.Address
import android.location.Geocoder
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.feature.priretix.presentation.map.DefaultStoreLocatorMapViewModel
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapArguments
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapExternalEvent
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapIntent
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsArgumentsV2
import com.caltano.platform.stub
import com.caltano.platform.ui.componentCore.StoreStatus
import com.caltano.platform.util.android.AndroidLanguageFormatter
import com.caltano.platform.util.android.AndroidMapDirections
import com.caltano.platform.util.android.AndroidPhoneNumberAction
import com.caltano.platform.feature.priretix.presentation.instore.DefaultPrireTixInStoreViewModel
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreArguments
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreExternalEvent
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreIntent
import com.caltano.platform.feature.priretix.presentation.pickup.DefaultPrireTixPickUpViewModel
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpArguments
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpIntent
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.EcommConfiguration
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.priretix.DefaultAddressResultErrorMapper
import com.caltano.platform.data.priretix.DefaultShopperAddressRemoteDataSource
import com.caltano.platform.data.priretix.DefaultShoppersAddressApi
import com.caltano.platform.data.store.detail.DefaultStoreDetailRemoteDataSource
import com.caltano.platform.data.store.detail.DefaultStoreDetailRepository
import com.caltano.platform.domain.priretix.model.AddressResult
import com.caltano.platform.domain.priretix.model.InvalidAddressReason.AddressComponent
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.store.model.DailyHoursType
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.model.StoreOpenState
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.storelocator.DefaultCurrentLocationInteractor
import com.caltano.platform.domain.storelocator.DefaultStoreLocatorInteractor
import com.caltano.platform.domain.storelocator.LocationPermission
import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressInteractor
import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressRepository
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultDeliverySavedAddressesViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesArguments
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultInputDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultSuggestedDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressArguments
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressIntent
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressViewState
import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressTextInputTag
import com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultArguments
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent.DidFindStores
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultIntent
import com.caltano.platform.feature.priretix.presentation.storesearch.StoreSearchContentViewState
import com.caltano.platform.feature.storedirectory.data.AndroidLocationDataSource
import com.caltano.platform.feature.storedirectory.data.AndroidLocationPlatformPolicy
import com.caltano.platform.feature.storelocator.data.DefaultCurrentLocationRepository
import com.caltano.platform.feature.storedirectory.data.AndroidSwiftlyGeocoder
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRemoteDataSource
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRepository
import com.caltano.platform.framework.data.network.AndroidNetworkErrorChecker
import com.caltano.platform.framework.data.network.DefaultErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresNumberApi
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresQueryApi
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppersAddressApi
import com.caltano.platform.swiftlyservice.stores.api.StoresApi
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.getStoreNowOpenState
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.salfs.backend.Backend
import java.lang.reflect.Proxy
import java.time.DayOfWeek
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Store search, store details and delivery addresses through the real data sources and API clients
// to the backend stand-in.
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    /**
     * Robolectric's application, used for system services, geocoding, location and string
     * resources.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val standIn = StandIn()
    private val baseUrl = standIn.baseUrl
    private val http = standIn.http
    /**
     * Built from the Robolectric ConnectivityManager; the !! fails construction if that service is
     * absent.
     */
    private val errors = DefaultErrorHandler(
        AndroidNetworkErrorChecker(),
        AndroidNetworkConnectivityMonitor(context.getSystemService(ConnectivityManager::class.java)!!),
    )
    /**
     * One StoresApi is shared by the locator's and the details' remote data sources.
     */
    private val storesApi = StoresApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl)

    // Thursday 24 December 2026, the day before store-1's special (closed) Christmas hours
    private val clock = SystemTimeProvider { 1_798_113_600_000 }

    /**
     * Text queries go through the geocoder first; the remote data source pairs the store query API
     * with storesApi and the clock.
     */
    private val locator = DefaultStoreLocatorRepository(
        AndroidSwiftlyGeocoder(context),
        DefaultStoreLocatorRemoteDataSource(BannerIdStoresQueryApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl), storesApi, clock),
    )
    /**
     * Keeps stores it has fetched, as the store details test shows by reading store-1 again after
     * Backend.stop().
     */
    private val details = DefaultStoreDetailRepository(
        DefaultStoreDetailRemoteDataSource(BannerIdStoresNumberApi(null, http, errorHandler = errors, baseUrl = baseUrl), storesApi, clock),
    )

    @After
    fun stop() = standIn.stop()

    /**
     * Casts to Outcome.Success and returns its value; any other outcome throws AssertionError
     * carrying the outcome's toString().
     */
    private fun <T> Outcome<T, Error>.ok(): T = (this as? Outcome.Success)?.value ?: throw AssertionError(toString())

    @Test
    fun searchFiltersByWaysToShopAndSortsNearestFirst() = runBlocking {
        // Next to store-2 (Springfield West): both pickup stores, nearest first; store-3 is in-store only
        val pickup = locator.remoteDataSource.getStoresByLatLngV2(38.67, -90.42, "PICKUP_IN_STORE,PICKUP_CURBSIDE", null).ok()
        // Matching any one listed way is enough: store-2 offers only in-store pickup and store-1
        // only curbside, yet both come back.
        assertEquals(listOf("store-2", "store-1"), pickup.map { it.storeId })
        // waysToShop maps to WaysToShop values; store-2 offers InStore and PickupInStore.
        assertEquals(listOf(WaysToShop.InStore, WaysToShop.PickupInStore), pickup.first().waysToShop)

        // Only store-1 offers DELIVERY, while a null filter returns all 3 stores.
        assertEquals(listOf("store-1"), locator.remoteDataSource.getAllStores("DELIVERY").ok().map { it.storeId })
        assertEquals(3, locator.remoteDataSource.getAllStores(null).ok().size)

        // A place the geocoder can't find is an error, not an empty list
        assertTrue(locator.getStoresByQueryV2("Nowhere at all", null) is Outcome.Error)
    }

    @Test
    fun storeDetailsTakeSpecialHoursAndTellWhetherTheStoreIsOpen() = runBlocking {
        // The first look-up reaches the server, and the repository keeps the result.
        val store = details.getStoreDetailV2("store-1").ok()
        assertEquals("Springfield Downtown", store.displayName)
        assertEquals(listOf(WaysToShop.InStore, WaysToShop.PickupCurbside, WaysToShop.Delivery), store.waysToShop)
        // True because store-1 offers curbside and delivery besides in-store.
        assertTrue(store.hasNonInStoreWays)
        // Christmas falls on the Friday of this week: closed, and marked as special hours
        val friday = store.hours.weekly.getValue(DayOfWeek.FRIDAY)!!
        // The special closed day replaces Friday's regular hours: type CLOSED, with isSpecialHours
        // true.
        assertEquals(DailyHoursType.CLOSED to true, friday.type to friday.isSpecialHours)
        val weekly = store.hours.weekly
        // The same weekly hours give four states: noon is open, 21:30 is closing soon, 23:00 is
        // closed, and noon the next day is closed all day because of the special hours.
        assertEquals(StoreOpenState.OpenNow, weekly.getStoreNowOpenState(LocalDateTime(2026, 12, 24, 12, 0)))
        assertEquals(StoreOpenState.ClosingSoon, weekly.getStoreNowOpenState(LocalDateTime(2026, 12, 24, 21, 30)))
        assertEquals(StoreOpenState.ClosedNow, weekly.getStoreNowOpenState(LocalDateTime(2026, 12, 24, 23, 0)))
        assertEquals(StoreOpenState.ClosedAllDay, weekly.getStoreNowOpenState(LocalDateTime(2026, 12, 25, 12, 0)))

        // An unknown store is NotFound; a found one is kept, so a second look-up needs no server
        assertEquals(Outcome.Error(Error.NotFound), details.getStoreDetailV2("no-such-store"))
        // Stops the backend, so the next call can succeed only from what the repository kept.
        Backend.stop()
        // Equality with the first result shows the kept store comes back unchanged.
        assertEquals(store, details.getStoreDetailV2("store-1").ok())
    }

    /**
     * Address data source used directly by the address tests and, through the repository, by
     * shopperAddresses and the address screens.
     */
    private val addresses = DefaultShopperAddressRemoteDataSource(
        DefaultShoppersAddressApi(ShoppersAddressApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl)),
        DefaultAddressResultErrorMapper,
    )
    /**
     * Interactor over the same data source, so view models and direct calls see the same saved
     * addresses.
     */
    private val shopperAddresses = DefaultShopperAddressInteractor(
        DefaultShopperAddressRepository(addresses),
        DefaultSwiftlyLogger(
            Dispatchers.Unconfined, emptyList(),
            DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider),
            ScreenNavigationTrackerImpl(),
        ),
    )
    /**
     * A getter, so each use builds new dependencies; stub() fills the first two arguments and the
     * formatter's parts.
     */
    private val dependencies
        get() = ViewModelDependencies(stub(), stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(context), ViewModelProvider(), ScreenNavigationTrackerImpl())

    @Test
    fun anAddressTheServiceRefusesNamesTheWrongFields() = runBlocking {
        // A state name and a three-digit zip code are refused; the reasons travel in
        // Error.Request's additionalData as AddressResult.NotValid.
        val refused = addresses.addAddress("Home", "1 Elm Street", "Springfield", "Missouri", "631") as Outcome.Error
        val result = (refused.error as Error.Request).additionalData?.data as AddressResult.NotValid
        // Each reason names one component, STATE then POSTAL_CODE.
        assertEquals(listOf(AddressComponent.STATE, AddressComponent.POSTAL_CODE), result.reasons.map { it.component })

        // A valid address returns AddressResult.Ok holding the stored address, whose id reads it
        // back.
        val added = (addresses.addAddress("Home", "1 Elm Street", "Springfield", "MO", "63101").ok() as AddressResult.Ok).address!!
        assertEquals("1 Elm Street", addresses.getAddress(added.id).ok().firstLine)
    }

    @Test
    fun theAddressFormSendsOnlyFilledFieldsAndShowsWhatTheServiceRefuses() = runBlocking {
        // One single-thread dispatcher serves the form and its suggestion view model, so their
        // work runs one task at a time on one thread.
        val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        val form = DefaultInputDeliveryAddressViewModel(dispatcher, dependencies, shopperAddresses, DefaultSuggestedDeliveryAddressViewModel(dispatcher, dependencies))
        val strings = AndroidSwiftlyStringProvider(context)
        // Maps each input in an error state, plain or numeric, from its id to its supporting text;
        // inputs without an error are left out.
        fun errorsOf(state: InputDeliveryAddressViewState) = state.textInputs.filter {
            it is SwiftlyTextInputViewState.Error || it is SwiftlyTextInputViewState.NumericError
        }.associate { it.id to it.supportingText }
        // Sends one OnInputUpdate per field, then OnSaveNewAddress; fields not passed keep their
        // earlier text, so later calls send only the changed ones.
        suspend fun save(vararg fields: Pair<String, String>) {
            fields.forEach { (id, text) -> form.onIntent(InputDeliveryAddressIntent.OnInputUpdate(id, text)) }
            form.onIntent(InputDeliveryAddressIntent.OnSaveNewAddress)
        }
        // Counted before the form runs, so the last check can expect exactly one more address.
        val saved = addresses.getAddresses(null).ok().records.size
        withTimeout(10_000) {
            // Attached with an empty deliveryAddressId, and the final save adds a new address.
            form.onAttached(InputDeliveryAddressArguments(deliveryAddressId = ""))
            form.onActive()
            // Empty, it is refused here: every field says it is required and nothing is sent
            save()
            val required = strings.string(Strings.common_error_field_required)
            // Waits until every tag in UserAddressTextInputTag shows an error, then checks that
            // each one gives the required message.
            val refused = form.viewStateFlow.first { errorsOf(it).size == UserAddressTextInputTag.entries.size }
            assertEquals(UserAddressTextInputTag.entries.associate { it.name to required }, errorsOf(refused))

            // The service refuses a state name and a short zip code: those two fields say why
            save("ADDRESS_ALIAS" to "Home", "ADDRESS" to "1 Elm Street", "CITY" to "Springfield", "STATE" to "Missouri", "POSTAL_CODE" to "631")
            // Waits for errors that came from the service: not empty and none of them the required
            // message, which skips the earlier refused state.
            val invalid = form.viewStateFlow.first { state -> errorsOf(state).isNotEmpty() && required !in errorsOf(state).values }
            assertEquals(
                mapOf("STATE" to strings.string(Strings.address_error_state), "POSTAL_CODE" to strings.string(Strings.address_error_zip)),
                errorsOf(invalid),
            )

            // Only the two refused fields change; the other three keep the text sent before.
            save("STATE" to "MO", "POSTAL_CODE" to "63101")
            // A successful save sends DidPressBack, which the test waits for before counting
            // again.
            form.externalEvents.filterIsInstance<CommonExternalEvent.DidPressBack>().first()
            assertEquals(saved + 1, addresses.getAddresses(null).ok().records.size)
        }
    }

    @Test
    fun storeSearchListsTheStoresForTheWayToShopAndWithoutALocationShowsAToast() = runBlocking {
        // Home store state that stays null, so the search has no home store to start from.
        val noHomeStore = object : UserHomeStoreInteractor {
            override val userHomeStoreState = MutableStateFlow<StoreDetailV2?>(null)
            override val userHomeStore get() = userHomeStoreState.value
        }
        // Location permission that is never granted; openAppSettings does nothing.
        val noPermission = object : LocationPermission {
            override suspend fun request() = false
            override suspend fun isGranted() = false
            override fun openAppSettings() {}
        }
        // The view model gets the shared clock, the locator, a current-location interactor over
        // Robolectric's location services, and its own single-thread dispatcher.
        val viewModel = DefaultFulfillmentStoreSearchResultViewModel(
            clock,
            noHomeStore,
            DefaultStoreLocatorInteractor(locator, stub(), Dispatchers.IO),
            DefaultCurrentLocationInteractor(
                DefaultCurrentLocationRepository(AndroidLocationDataSource(context, AndroidLocationPlatformPolicy(context))), Dispatchers.IO,
            ),
            noPermission,
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            dependencies,
        )
        withTimeout(10_000) {
            // FulfillmentMethod.PICKUP restricts the search to stores offering pickup.
            viewModel.onAttached(FulfillmentStoreSearchResultArguments(false, FulfillmentMethod.PICKUP))
            viewModel.onActive()
            // "00000" typed by the shopper lists every store offering pickup
            viewModel.onIntent(FulfillmentStoreSearchResultIntent.OnSearchByQuery("00000", true))
            // DidFindStores carries the stores found; store-3, which is in-store only, is absent.
            val found = viewModel.externalEvents.filterIsInstance<DidFindStores>().first()
            assertEquals(listOf("store-1", "store-2"), found.stores!!.map { it.id })
            // Waits for the StoresResult content, whose list holds one selectable row per store
            // found.
            val shown = viewModel.viewStateFlow.first { it.contentViewState is StoreSearchContentViewState.StoresResult }
            val list = (shown.contentViewState as StoreSearchContentViewState.StoresResult).viewState
            assertEquals(2, (list as SwiftlyVerticalListViewState.Selection).selectionViewStates.size)

            // Searching around the device's position when it has none: a toast, and no stores
            viewModel.onIntent(FulfillmentStoreSearchResultIntent.OnSearchByCurrentLocation)
            // The failed current-location search resets the content to Initial rather than keeping
            // the earlier result list.
            val failed = viewModel.viewStateFlow.first { it.commonViewState.toastAlertViewState != null }
            assertEquals(StoreSearchContentViewState.Initial, failed.contentViewState)
        }
    }

    @Test
    fun savedAddressesListTheDefaultFirstAndConfirmingAnotherMakesItTheDefault() = runBlocking {
        // View model over shopperAddresses, so it reads and writes the addresses StandIn holds.
        val viewModel = DefaultDeliverySavedAddressesViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            shopperAddresses,
            dependencies,
        )
        withTimeout(10_000) {
            viewModel.onAttached(DeliverySavedAddressesArguments)
            viewModel.onActive()
            // The confirm button appearing is taken as the list having loaded.
            val loaded = viewModel.viewStateFlow.first { it.confirmDeliveryAddressButton != null }
            val rows = loaded.verticalListViewState.selectionViewStates
            // addr-1, the default, comes first and selected; addr-2 does not.
            assertEquals(listOf("addr-1" to true, "addr-2" to false), rows.map { it.id to it.selected })
            // One address is chosen of several, so the rows show radio buttons.
            assertEquals(listOf(SemanticIcon.RadioChecked, SemanticIcon.RadioUnchecked), rows.map { it.leadingIcon.icon })

            // Choosing Work only marks it; confirming saves it as the default and leaves the screen
            rows[1].onTapped("addr-2")
            // Waits until addr-2 shows as selected before confirming, because tapping only marks
            // it.
            val chosen = viewModel.viewStateFlow.first { state -> state.verticalListViewState.selectionViewStates.any { it.id == "addr-2" && it.selected } }
            chosen.confirmDeliveryAddressButton!!.onClick!!()
            viewModel.externalEvents.filterIsInstance<CommonExternalEvent.DidPressBack>().first()
            // defaultOnly = true now returns addr-2 alone, so the default moved from addr-1.
            assertEquals(listOf("addr-2"), addresses.getAddresses(defaultOnly = true).ok().records.map { it.id })
        }
    }
    @Test
    fun waysToShopTabsSearchAroundTheHomeStoreAndAFailedSearchShowsAnError() = runBlocking {
        // store-1 is fetched for real and becomes the home store for both tabs below.
        val homeStore = details.getStoreDetailV2("store-1").ok()
        val home = object : UserHomeStoreInteractor {
            override val userHomeStoreState = MutableStateFlow<StoreDetailV2?>(homeStore)
            override val userHomeStore get() = userHomeStoreState.value
        }
        val noPermission = object : LocationPermission {
            override suspend fun request() = false
            override suspend fun isGranted() = false
            override fun openAppSettings() {}
        }
        // A dynamic proxy answers AppConfigurationProvider: getEcommConfiguration and
        // getPackageConfiguration return their settings, and every other method returns a
        // PlatformConfiguration.
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, method, _ ->
            when (method.name) {
                "getEcommConfiguration" -> EcommConfiguration.default()
                "getPackageConfiguration" -> PackageConfiguration("Salfs", "app", "1", 1, false)
                else -> PlatformConfiguration()
            }
        } as AppConfigurationProvider
        val deps = ViewModelDependencies(config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(context), ViewModelProvider(), ScreenNavigationTrackerImpl())
        // Every ShopperAccountInteractor call returns a MutableStateFlow holding null.
        val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, _, _ ->
            MutableStateFlow(null)
        } as ShopperAccountInteractor
        // The geocoder places the home store's zip code at the store
        val swiftlyGeocoder = AndroidSwiftlyGeocoder(context)
        // Reads the private geocoder field by reflection as a Lazy of Geocoder and takes
        // Robolectric's shadow of its value, so the test can set the geocoder's answers.
        @Suppress("UNCHECKED_CAST")
        val geocoder = shadowOf((AndroidSwiftlyGeocoder::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(swiftlyGeocoder) as Lazy<Geocoder>).value)
        // Sets the single address, with these coordinates, that the shadow geocoder returns.
        geocoder.setFromLocation(listOf(Address(Locale.US).apply { latitude = 38.627; longitude = -90.1994 }))
        // Same remote data source as locator, paired with the geocoder configured above.
        val zipLocator = DefaultStoreLocatorRepository(swiftlyGeocoder, locator.remoteDataSource)
        // Builds a fresh search view model on each call, so the in-store and pickup tabs don't
        // share one.
        fun search() = DefaultFulfillmentStoreSearchResultViewModel(
            clock, home, DefaultStoreLocatorInteractor(zipLocator, stub(), Dispatchers.IO),
            DefaultCurrentLocationInteractor(
                DefaultCurrentLocationRepository(AndroidLocationDataSource(context, AndroidLocationPlatformPolicy(context))), Dispatchers.IO,
            ),
            noPermission, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), deps,
        )
        // The in-store tab takes a search view model and shares the home store, permission and
        // account objects with the other tabs.
        val inStore = DefaultPrireTixInStoreViewModel(accounts, home, noPermission, search(), deps, Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        withTimeout(10_000) {
            inStore.onAttached(PrireTixInStoreArguments)
            inStore.onActive()
            inStore.onIntent(PrireTixInStoreIntent.OnVisible)
            // The list stays a skeleton while the children's load state is not merged, so the
            // model state is watched
            while (inStore.getModelState().stores == null) delay(20)
            // The search bar shows the home store's zip code, 63101.
            assertEquals("63101", inStore.viewState.searchBarViewState.text)
            val rows = inStore.getModelState().stores!!
            // Compared as a set: the in-store tab lists all 3 stores, whatever their order.
            assertEquals(setOf("store-1", "store-2", "store-3"), rows.map { it.id }.toSet())

            // Choosing another store and confirming tells the host which store to shop
            rows.first { it.id == "store-3" }.onTapped("store-3")
            // Polls the model state until the tap is applied, so the confirm button acts on
            // store-3.
            while (inStore.getModelState().selectedStoreId != "store-3") delay(20)
            inStore.viewState.storesInTheArea!!.buttonViewState.onClick!!()
            // DidTapShopThisStore carries the chosen store's id.
            assertEquals("store-3", inStore.externalEvents.filterIsInstance<PrireTixInStoreExternalEvent.DidTapShopThisStore>().first().storeId)

            // Without location permission the settings dialog shows instead of a search
            inStore.onIntent(PrireTixInStoreIntent.OnUserCurrentLocationTapped)
            // Waits for a dialog in the common view state.
            inStore.viewStateFlow.first { it.commonViewState.dialogViewState != null }
        }

        // When the zip code can't be placed, the pickup tab shows an error instead of stores
        geocoder.setErrorMessage("offline")
        // A new pickup tab with a new search view model, so no result from the in-store tab
        // carries over.
        val pickUp = DefaultPrireTixPickUpViewModel(accounts, home, noPermission, search(), deps, Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        withTimeout(10_000) {
            pickUp.onAttached(PrireTixPickUpArguments)
            pickUp.onActive()
            pickUp.onIntent(PrireTixPickUpIntent.OnVisible)
            // Waits for the pickup error; storesInTheArea stays null.
            val failed = pickUp.viewStateFlow.first { it.pickUpErrorViewState != null }
            assertEquals(null, failed.storesInTheArea)
        }
    }

    @Test
    fun storeDetailsJudgeTheHoursInTheStoresTimeZoneAndMarkSpecialHours() = runBlocking<Unit> {
        val noHomeStore = object : UserHomeStoreInteractor {
            override val userHomeStoreState = MutableStateFlow<StoreDetailV2?>(null)
            override val userHomeStore get() = userHomeStoreState.value
        }
        val noPermission = object : LocationPermission {
            override suspend fun request() = false
            override suspend fun isGranted() = false
            override fun openAppSettings() {}
        }
        val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, _, _ ->
            MutableStateFlow(null)
        } as ShopperAccountInteractor
        // Every CartInteractor call returns false.
        val noEcomm = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CartInteractor::class.java)) { _, _, _ -> false } as CartInteractor
        // The screen only keeps the session interactor; an instance without its sign-in machinery will do
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val session = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, DefaultSessionInteractor::class.java) as DefaultSessionInteractor
        // Most collaborators are stub(); the store itself comes from DefaultStoreDetailInteractor
        // over the shared details repository, read with the shared clock.
        val viewModel = DefaultStoreDetailsViewModelV2(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies, session, accounts,
            DefaultStoreDetailInteractor(details, Dispatchers.IO, stub()), noHomeStore, clock, stub(), noEcomm,
            AndroidLanguageFormatter(), noPermission, stub(), stub(), AndroidMapDirections(context), AndroidPhoneNumberAction(context),
        )
        withTimeout(10_000) {
            // Opens store-1 with the flyers button turned off.
            viewModel.onAttached(StoreDetailsArgumentsV2("store-1", null, null, null, showFlyersButton = false))
            viewModel.onActive()
            // Waits until the timetable has been built.
            val shown = viewModel.viewStateFlow.first { it.timetable != null }
            // Noon in UTC is 06:00 in Springfield, an hour before the store opens
            val hours = shown.timetable!!
            assertEquals(StoreStatus.Closed, hours.status)
            // Thursday is today; Friday's Christmas closing is marked as special hours
            assertEquals(3, hours.storeHoursDayInfo.indexOfFirst { it.isCurrentDay })
            // Only index 4, Friday, has an alcoholLabel set.
            assertEquals(listOf(4), hours.storeHoursDayInfo.indices.filter { hours.storeHoursDayInfo[it].alcoholLabel != null })
            // Exactly one department timetable is shown.
            assertEquals(1, shown.departmentsTimetable!!.size)
            // No weekly ads button, matching showFlyersButton = false.
            assertEquals(null, shown.weeklyAdsButtonViewState)

            // Tapping the hours row opens the week
            hours.swiftlyRowViewState.tapAction(hours.swiftlyRowViewState.id)
            // Waits for the timetable to show as expanded after the tap.
            viewModel.viewStateFlow.first { it.timetable!!.expanded }
        }
    }

    @Test
    fun theMapSetsTheMarkedStoreOnTheAccountAndAFailedSearchShowsNoResults() = runBlocking<Unit> {
        // Set by the account proxy when updateShopperAccount is called, holding the attributes the
        // screen sent.
        var saved: ShopperAttributes? = null
        // Starting attributes with every field null.
        val attributes = ShopperAttributes(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null)
        // getShopperAccount returns shopper-1 with those attributes; updateShopperAccount records
        // its first argument in saved and reports success; any other call returns a flow of null.
        val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, args ->
            when (method.name) {
                "getShopperAccount" -> Outcome.Success(ShopperAccount("shopper-1", attributes, ShopperLinks(null, null, null, null, null, null, null, null, null)))
                "updateShopperAccount" -> Outcome.Success(ShopperAccountUpdateResult.ShopperAccountResult(null)).also { saved = args[0] as ShopperAttributes }
                else -> MutableStateFlow(null)
            }
        } as ShopperAccountInteractor
        val noEcomm = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CartInteractor::class.java)) { _, _, _ -> false } as CartInteractor
        val noPermission = object : LocationPermission {
            override suspend fun request() = false
            override suspend fun isGranted() = false
            override fun openAppSettings() {}
        }
        val noHomeStore = object : UserHomeStoreInteractor {
            override val userHomeStoreState = MutableStateFlow<StoreDetailV2?>(null)
            override val userHomeStore get() = userHomeStoreState.value
        }
        // Uses StandIn's configuration rather than a proxy.
        val deps = ViewModelDependencies(standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(context), ViewModelProvider(), ScreenNavigationTrackerImpl())
        val viewModel = DefaultStoreLocatorMapViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), clock, deps, noPermission, stub(), noHomeStore,
            DefaultStoreLocatorInteractor(locator, stub(), Dispatchers.IO), noEcomm, accounts, AndroidMapDirections(context),
        )
        withTimeout(10_000) {
            // Opens the map at a given point for in-store fulfilment, so its pins come from a
            // search around that point.
            viewModel.onAttached(StoreLocatorMapArguments(38.627, -90.1994, FulfillmentMethod.INSTORE, false))
            viewModel.onActive()
            // Waits for the first non-empty store list and takes its first marker.
            val marker = viewModel.viewStateFlow.first { !it.storesData.isNullOrEmpty() }.storesData!!.first()
            marker.mapSelectedAction.invoke()
            val card = viewModel.viewStateFlow.first { it.addressCardViewState != null }.addressCardViewState!!
            // Pressing the card's button saves the marked store on the account.
            card.onButtonClick!!()
            assertEquals(StoreLocatorMapExternalEvent.DidSetNewStore, viewModel.externalEvents.first())
            // The attributes sent carry the marker's id as selectedStore.
            assertEquals(marker.id, saved?.selectedStore)

            // A search that fails leaves no pins but the no-results banner and the find-nearest button
            standIn.stop()
            // Moving the map starts a new search, which fails because StandIn is stopped.
            viewModel.onIntent(StoreLocatorMapIntent.OnMapMoved(38.7, -90.2))
            // Waits until the alert and the find-nearest button both show.
            viewModel.viewStateFlow.first { it.inContentAlertViewState != null && it.findNearestStoresButtonViewState != null }
        }
    }
}
