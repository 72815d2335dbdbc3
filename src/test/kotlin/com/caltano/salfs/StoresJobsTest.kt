package com.caltano.salfs

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsProperties
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationContext
import com.caltano.platform.feature.storedirectory.data.AndroidSwiftlyGeocoder
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.EcommConfiguration
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** J30-J33: the way to shop and the shopper's store, store search, store details and delivery addresses, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoresJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun boot() { Device.boot() }
    }

    @After fun stop() = Device.stop()

    /** The device has Google Play services, which Robolectric's lacks: the map screen draws only when it is there. */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesInstalled {
        @Implementation fun isGooglePlayServicesAvailable(context: Context, version: Int) = ConnectionResult.SUCCESS
    }

    /** What the device's geocoder finds for any text: Robolectric's knows no place until it is given one. */
    private fun geocoderFinds(latitude: Double, longitude: Double) {
        val field = AndroidSwiftlyGeocoder::class.java.getDeclaredField("geocoder").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val geocoder = (field.get(GlobalContext.get().get<AndroidSwiftlyGeocoder>()) as Lazy<Geocoder>).value
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.US).apply { this.latitude = latitude; this.longitude = longitude }))
    }

    /** The device is at this place, its GPS on and the app allowed to know it. */
    private fun deviceIsAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude })
    }

    /** The tenant's configuration with online shopping on, in store, pickup and delivery. */
    private fun ecommerceOn() {
        val provider = GlobalContext.get().get<AppConfigurationProvider>() as AppConfigurationProviderImpl
        provider.appConfiguration = provider.appConfiguration.copy(
            ecommConfiguration = EcommConfiguration(ecommEnabled = true, waysToShopString = "InStore,Pickup,Delivery"),
        )
    }

    /** The store names listed, top to bottom. */
    private fun storesListed() = Device.nodes()
        .filter { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "SwiftlyAddressItemTitle" }
        .flatMap { it.config[SemanticsProperties.Text].map { text -> text.text } }

    /** Signed in, on the home tab: its store selector opens the way-to-shop screen. */
    private fun wayToShop() {
        Device.start()
        Device.signIn()
        Device.click("Springfield Downtown")
    }

    /** Signed in, with online shopping on and the stores around Downtown Springfield: the way-to-shop screen's [way] tab. */
    private fun wayToShopOnline(way: String) {
        geocoderFinds(38.62, -90.2)
        Device.start()
        Device.signIn()
        ecommerceOn()
        Device.click("Springfield Downtown")
        Device.click(way)
    }

    @Test
    fun aStoreChosenOnTheWayToShopScreenBecomesTheShoppersStoreAndTheScreenCloses() {
        // Downtown Springfield, where the shopper's store's ZIP is
        geocoderFinds(38.62, -90.2)
        wayToShop()

        // J30: the stores around the shopper's store, nearest first, with their distances.
        assertTrue(Device.waitFor("Riverside Market"))
        assertEquals(listOf("Springfield Downtown", "Springfield West", "Riverside Market"), storesListed())
        assertTrue(Device.texts().containsAll(listOf("Directions button mi only: 0.5", "Directions button mi only: 12.7")))
        Device.click("Springfield West")
        Device.click("Confirm", wait = 3000)
        assertEquals(HomeNavigationContext.instance, Device.context)
        assertTrue(Device.has("Springfield West"))
        assertFalse(Device.has("Springfield Downtown"))
    }

    @Test
    fun pickupAtTheTappedStoreIsSavedAndTheScreenCloses() {
        wayToShopOnline("Pickup")

        // J30: Confirm makes pickup at the tapped store the shopper's way to shop.
        Device.click("Springfield West")
        Device.click("Confirm", wait = 3000)
        assertEquals(HomeNavigationContext.instance, Device.context)
        assertTrue(Device.has("Pickup | Springfield West"))
    }

    @Test
    fun deliveryFromTheCheckedStoreIsSavedAndTheScreenCloses() {
        wayToShopOnline("Delivery")

        // J30: Confirm takes the store that the list shows checked, untapped.
        Device.click("Confirm", wait = 3000)
        assertEquals(HomeNavigationContext.instance, Device.context)
        assertTrue(Device.has("Delivery | Springfield Downtown"))
    }

    @Test
    fun aGuestPickingPickupIsAskedToCreateAnAccountAndTheDialogsButtonLeadsToSignIn() {
        Device.start()
        Device.waitFor("Prompt not now")
        Device.click("Prompt not now")
        Device.click("Welcome get started")
        ecommerceOn()
        Device.link("grocerapp://waysToShop")

        Device.click("Pickup")
        assertTrue(Device.has("Modal create account"))
        Device.click("SwiftlyDialogButtonConfirm", wait = 2500)
        assertEquals(AuthNavigationContext.INSTANCE, Device.context)
        assertTrue(Device.has("Signin phone continue"))
    }

    @Test
    fun storesAreFoundByTextAndAroundTheShoppersLocation() {
        // Creve Coeur, where 63141 is
        geocoderFinds(38.67, -90.42)
        wayToShop()

        // J31: the search bar opens the store search; a ZIP lists the stores around it, nearest first.
        Device.click("SwiftlySearchBarDefault")
        Device.type("63141")
        assertTrue(Device.waitFor("Directions button mi only: 0.3"))
        assertEquals(listOf("Springfield West", "Springfield Downtown", "Riverside Market"), storesListed())

        // Alton, next to Riverside Market: "Location" lists the stores around the device.
        deviceIsAt(38.89, -90.18)
        Device.click("Location")
        assertTrue(Device.waitFor("Directions button mi only: 0.2"))
        assertEquals(listOf("Riverside Market", "Springfield Downtown", "Springfield West"), storesListed())
    }

    @Test
    @Config(shadows = [PlayServicesInstalled::class])
    fun aStoreChosenOnTheMapBecomesTheShoppersStore() {
        geocoderFinds(38.62, -90.2)
        wayToShop()

        // J31: the stores list's "map" shows a pin a store, the shopper's own apart; a tapped pin shows its store's card.
        Device.click("HeadlineTapArea")
        assertEquals(listOf("PinMyStore", "PinStandard", "PinStandard"), Device.texts().filter { it.startsWith("Pin") })
        Device.click("PinStandard")
        assertTrue(Device.texts().containsAll(listOf("PinStandardFocused", "Springfield West", "12.7 mi")))
        Device.click("Confirm", wait = 3000)
        assertEquals(HomeNavigationContext.instance, Device.context)
        assertTrue(Device.has("Springfield West"))
    }

    @Test
    fun aStoresLinkShowsItsDetailsAndMakesItTheShoppersStore() {
        Device.start()
        Device.signIn()
        Device.link("grocerapp://stores/store-2")

        // J32: the store's address, ways to shop, amenities and phone; then it becomes the shopper's store.
        assertTrue(Device.texts().containsAll(listOf("Springfield West", "2400 Olive Boulevard\nCreve Coeur, MO 63141", "InStore, PickupInStore", "PHARMACY", "(555) 555-0200")))
        Device.click("Screen button update my store")
        assertTrue(Device.waitFor("Screen button my store"))
    }

    @Test
    fun storeDetailsFromALinkAreLeftByTheTopBarsBackAndByTheSystemBack() {
        Device.start()
        Device.signIn()

        // J32: either back leaves the store's details for the home tab.
        Device.link("grocerapp://stores/store-3")
        Device.click("SwiftlyTopBarBackButton")
        assertEquals(HomeNavigationContext.instance, Device.context)
        Device.link("grocerapp://stores/store-3")
        assertTrue(Device.has("(555) 555-0300"))
        Device.back()
        assertEquals(HomeNavigationContext.instance, Device.context)
        assertFalse(Device.has("(555) 555-0300"))
    }

    @Test
    @Config(shadows = [PlayServicesInstalled::class])
    fun theSystemBackLeavesTheAddressScreensTheMapAndStoreSearch() {
        wayToShopOnline("Delivery")

        // J31, J33: the system back on each screen opened from the way-to-shop screen goes back to it.
        Device.click("12 Elm Street")
        Device.click("Plus")
        Device.back()
        assertTrue(Device.has("400 Market Street"))
        Device.back()
        Device.click("HeadlineTapArea")
        Device.back()
        Device.click("Instore")
        Device.click("SwiftlySearchBarDefault")
        Device.back()
        assertTrue(Device.texts().containsAll(listOf("Selector", "Springfield West")))
    }

    @Test
    fun aDeliveryAddressWithAWrongZipIsRefusedAFixedOneIsAddedAndASavedOneIsChosen() {
        wayToShopOnline("Delivery")

        // J33: the delivery address opens the saved ones, whose plus opens the form.
        Device.click("12 Elm Street")
        Device.click("Plus")
        listOf("Gym", "9 Oak Lane", "Springfield", "MO", "6310").forEachIndexed { field, text -> Device.type(text, field) }
        Device.click("Save")
        assertTrue(Device.has("Address error zip"))
        Device.type("63103", 4)
        Device.click("Save")
        assertTrue(Device.waitFor("9 Oak Lane"))
        assertTrue(Device.has("400 Market Street"))

        Device.click("400 Market Street")
        Device.click("Delivery confirm address")
        assertTrue(Device.waitFor("Delivery your delivery address"))
        assertTrue(Device.has("400 Market Street"))
        assertFalse(Device.has("12 Elm Street"))
    }
}
