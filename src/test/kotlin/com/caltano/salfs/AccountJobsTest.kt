package com.caltano.salfs

import android.Manifest
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import com.caltano.platform.feature.identity.presentation.navigation.AccountOnboardingNavigationContext
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationContext
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import com.caltano.salfs.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J7-J10 and J44: the account settings hub, its screens and links, and the debug menu's way in, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun boot() { Device.boot() }
    }

    @After fun stop() = Device.stop()

    /** The hub, after the shopper signed in. */
    private fun hub() {
        Device.start()
        Device.signIn()
        Device.link("grocerapp://account")
    }

    @Test
    fun eachHubRowOpensItsScreenAndSignOutSignsOut() {
        hub()
        // J8: each row opens the screen its label names, and back returns to the hub.
        Device.click("App settings")
        assertTrue(Device.has("App settings app permission"))
        Device.back()
        Device.click("Notification settings")
        assertTrue(Device.has("Notification settings enable push notification"))
        Device.back()
        Device.click("Profile")
        assertTrue(Device.texts().containsAll(listOf("First name *", "Date of birth", "Apr 12, 1988", "Save")))
        Device.back()
        Device.click("Sign out", wait = 3000)
        assertEquals(AuthNavigationContext.INSTANCE, Device.context)
        assertTrue(Device.has("Signin phone continue"))
        // The hub then shows nobody signed in, and a way to sign in.
        Device.link("grocerapp://account")
        assertTrue(Device.waitFor("Sign in or sign up"))
        assertFalse(Device.has("Dana Reyes") || Device.has("Sign out"))
    }

    @Test
    fun theNotificationsAndProfileLinksOpenTheirScreens() {
        hub()
        Device.link("grocerapp://account/notifications")
        assertTrue(Device.waitFor("Notification settings enable push notification"))
        Device.link("grocerapp://account/profile")
        assertTrue(Device.waitFor("Last name *") && Device.has("Apr 12, 1988"))
    }

    @Test
    fun theNotificationSettingsSwitchTurnsPushNotificationsOn() {
        hub()
        // J8: the shopper said not now at the prompt, so the switch shows notifications off; once the system allows them,
        // a tap turns them on.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Device.link("grocerapp://account/notifications")
        Device.waitFor("Notification settings enable push notification")
        fun switch() = Device.nodes().first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "SwiftlyToggleSwitch" }
        assertEquals(ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
        // A finger's tap on the switch.
        val center = switch().boundsInWindow.center
        val window = Device.activity!!.get().window.decorView
        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
        Device.idle(3000)
        assertEquals(ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun aShopperWithNoCardCompletesTheProfileFilledFromTheAccount() {
        hub()
        // The shopper unlinks the loyalty card in the profile, and opens the app again.
        Device.link("grocerapp://account/profile")
        Device.type("", index = 0)
        Device.click("Save", wait = 3000)
        Device.restart()
        // J7: the splash asks for the profile, filled from the account (date of birth too); a new first name is saved.
        assertTrue(Device.waitFor("First name *"))
        assertEquals(AccountOnboardingNavigationContext.INSTANCE, Device.context)
        assertTrue(Device.texts().containsAll(listOf("First name *", "Date of birth", "Apr 12, 1988", "I accept the terms of use *")))
        Device.type("Morgan", index = 1)
        Device.click("Save", wait = 3000)
        assertEquals(HomeNavigationContext.instance, Device.context)
        Device.link("grocerapp://account")
        assertTrue(Device.has("Morgan Reyes"))
    }

    @Test
    fun theHubsDeleteAccountRowDeletesTheAccount() {
        hub()
        // J9: the row shows for a signed-in shopper; the confirmed request clears the account and leaves a guest.
        Device.click("Delete account")
        Device.click("Landing confirm", wait = 3000)
        assertTrue(Device.texts().containsAll(listOf("Request sent", "assistance@grocerapp.example")))
        Device.click("Request sent home", wait = 3000)
        Device.link("grocerapp://account")
        assertTrue(Device.has("Sign in or sign up"))
        assertFalse(Device.has("Dana Reyes") || Device.has("Delete account") || Device.has("Sign out"))
    }

    @Test
    fun theRestrictedDealsTileOpensTheRestrictedDealsOnceTheAgeCheckPasses() {
        Device.start()
        Device.signIn()
        Device.click("Deals")
        // J10: the account's date of birth (1988) passes the age check, which then opens the restricted deals.
        Device.click("Restricted deals", wait = 3000)
        assertTrue(Device.has("Deals list"))
        assertFalse(Device.has("Restricted deals"))
        Device.back()
        assertTrue(Device.has("Restricted deals"))
    }

    @Test
    fun aGuestWhoseAccountCantBeReadIsAskedToSignUpAtTheAgeCheckLandingThenGoesToItsDetailsForm() {
        Device.start()
        // The server errs on the account read: the guest's age can't be checked, so the restricted deals ask for it.
        Backend.failing += "GET /api/account"
        Device.waitFor("Prompt not now")
        Device.click("Prompt not now")
        Device.click("Skip")
        Device.click("Skip", index = 1, wait = 3000)
        Device.click("Deals", wait = 3000)
        Device.click("Restricted deals", wait = 3000)
        // J10: the landing; Enter info opens the phone sign-up, whose back returns to it.
        assertTrue(Device.texts().containsAll(listOf("Enter info", "More info", "Not now")) && !Device.has("Deals list"))
        Device.click("Enter info", wait = 3000)
        assertTrue(Device.has("Signin phone continue") && !Device.has("Enter info"))
        Device.back()
        // Once the account reads again, Enter info opens the details form.
        Backend.failing.clear()
        Device.click("Enter info", wait = 3000)
        assertTrue(Device.has("Submit") && Device.has("Help"))
        assertFalse(Device.has("Enter info") || Device.has("Deals list"))
    }

    @Test
    fun fiveTapsOnTheHubsTopBarOpenTheDebugMenuOnAnInternalBuild() {
        // Robolectric's app is not debuggable: start it again as an internal build.
        startAsInternalBuild()
        hub()
        // J44: four taps leave the hub; the fifth opens the menu, whose first tab lists the app's settings.
        repeat(4) { Device.click("SwiftlyTopBarTrailingText", wait = 300) }
        assertFalse(Device.has("Feature Flags"))
        Device.click("SwiftlyTopBarTrailingText")
        assertTrue(Device.texts().containsAll(listOf("App Configs", "Feature Flags", "Internal Configs", "Tools", "show_delete_account")))
    }
}
