package com.caltano.salfs

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.caltano.platform.feature.identity.presentation.lordarel.navigation.LordaRelNavigationContext
import com.caltano.platform.feature.identity.presentation.navigation.SplashContext
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletNavigationContext
import com.caltano.platform.util.testTag.TestTag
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
import java.net.URL

/** J1, J5, J6, J11, J3 and J4: a cold start through App and MainActivity on a device online, as a new shopper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ColdStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun boot() {
            Device.boot()
        }
    }

    @After
    fun stop() = Device.stop()

    /** The shopper's account at the stand-in, read with a signed-in user's token. */
    private fun account() = URL("${Device.backend}/api/account").openConnection()
        .apply { setRequestProperty("Authorization", "Bearer stand-in.phone:+15555550142.0") }.getInputStream().reader().readText()

    private fun tags() = Device.nodes().mapNotNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } }

    @Test
    fun aNewShopperGoesFromTheSplashThroughPhoneSignInToTheHomeTabs() {
        Device.start()

        // J1: the splash shows first, then, for a shopper the app doesn't know, the push prompt and the welcome.
        assertEquals(SplashContext.INSTANCE, Device.context)
        assertTrue("SwiftlyLogo" in tags())
        assertTrue(Device.waitFor("Prompt not now"))
        Device.click("Prompt not now")
        Device.click("Welcome get started")

        // J5: a phone number gets a code; a wrong code is refused as wrong and the shopper stays on the code screen.
        Device.type("5555550199")
        Device.click("Signin phone continue")
        Device.type("000000", tag = "SwiftlyTextInputCode")
        Device.click("Verification submit")
        assertTrue(Device.texts().toString(), Device.texts().containsAll(listOf("Verification invalid error", "Verification retry")))

        // The right one signs the shopper in: the home tabs, with the shopper's store.
        Device.type("123456", tag = "SwiftlyTextInputCode")
        Device.click("Verification retry")
        idleWhile { Device.context != HomeNavigationContext.instance }
        assertEquals(HomeNavigationContext.instance, Device.context)
        assertTrue(Device.waitFor("Springfield Downtown"))
    }

    @Test
    fun aShopperWhoseAccountAsksForASignInIsLedToTheRetailerLoginAfterTheCode() {
        Device.start()
        Device.signIn(phone = "5555550177", landsOn = LordaRelNavigationContext::class)

        // J6: the retailer login refuses a wrong password and signs the shopper in with the right one.
        assertTrue(Device.waitFor("Tenant sign in"))
        Device.type("wrong-password")
        Device.click("Signin phone continue")
        assertTrue(Device.texts().toString(), Device.has("Error") && Device.context == LordaRelNavigationContext.INSTANCE)
        // The error alert is laid out above the header, not drawn over it.
        val nodes = Device.nodes()
        val alert = nodes.first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == TestTag.SwiftlyAlert.name }.boundsInWindow
        val header = nodes.first { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { t -> t.text == "Tenant sign in" } }.boundsInWindow
        assertTrue("$alert over $header", alert.bottom <= header.top)
        // Focused to be typed again, the refused password offers its visibility toggle in place of the error icon.
        Device.nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.RequestFocus].action!!()
        assertTrue(Device.texts().toString(), Device.waitFor("Visibility"))
        Device.type("grocer-pass-1")
        Device.click("Signin phone continue")
        idleWhile { Device.context != HomeNavigationContext.instance }
        assertEquals(HomeNavigationContext.instance, Device.context)
    }

    @Test
    fun theRetailerLoginsForgotPasswordSendsTheEmailAndOpensItsScreenWithoutSigningIn() {
        Device.start()
        Device.signIn(phone = "5555550177", landsOn = LordaRelNavigationContext::class)

        assertTrue(Device.waitFor("Tenant sign in"))
        Device.click("Password link")
        assertTrue(Device.texts().toString(), Device.waitFor("Password resend"))
        assertEquals(LordaRelNavigationContext.INSTANCE, Device.context)
    }

    @Test
    fun enablingNotificationsAtThePromptOptsTheAccountInAndLeadsOnToTheWelcome() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Device.start()
        assertTrue(Device.waitFor("Prompt enable notifications"))
        assertFalse("\"optInPush\":true" in account())

        // J11: with the permission given, the account's push opt-in is set, and the start goes on.
        Device.click("Prompt enable notifications")
        assertTrue(Device.waitFor("Welcome get started"))
        assertTrue("\"optInPush\":true" in account())
    }

    @Test
    fun aLinkOpensItsTabAndATapOnTheHomeTabSwitchesBack() {
        Device.start()
        Device.signIn()

        // J4: a link handed to the running app opens the wallet tab, with the signed-in shopper's points.
        Device.link("grocerapp://wallet")
        assertEquals(listOf(HomeNavigationContext.instance, WalletNavigationContext.INSTANCE), Device.switcher.contextStack)
        assertTrue(Device.waitFor("650"))

        // J3: a tap on the first tab item (Home) switches back to the home context.
        Device.nodes().filter { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == TestTag.BottomNavigationItem.name }[0]
            .config[SemanticsActions.OnClick].action!!()
        idleWhile { Device.context != HomeNavigationContext.instance }
        assertEquals(HomeNavigationContext.instance, Device.context)
    }
}
