package com.caltano.salfs

import android.content.pm.ApplicationInfo
import androidx.test.core.app.ApplicationProvider
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    fun fiveTapsOnTheHubsTopBarOpenTheDebugMenuOnAnInternalBuild() {
        // Robolectric's app is not debuggable: start it again as an internal build.
        val app = ApplicationProvider.getApplicationContext<App>()
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        stopApp()
        app.onCreate()
        hub()
        // J44: four taps leave the hub; the fifth opens the menu, whose first tab lists the app's settings.
        repeat(4) { Device.click("SwiftlyTopBarTrailingText", wait = 300) }
        assertFalse(Device.has("Feature Flags"))
        Device.click("SwiftlyTopBarTrailingText")
        assertTrue(Device.texts().containsAll(listOf("App Configs", "Feature Flags", "Internal Configs", "Tools", "show_delete_account")))
    }
}
