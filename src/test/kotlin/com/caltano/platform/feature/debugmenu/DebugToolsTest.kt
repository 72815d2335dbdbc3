/*
 * Checks the debug tools view model against a coupon graph signed in with a known token. Attaching
 * it fills the view state with that token, the push channel id from the given lambda, the
 * configuration as JSON and an environment switcher. Later intents emit the ValtaRia click event
 * and, on hide, bring back the empty state. The environment list comes from the internal
 * configuration built here, which offers DEV, QA and PROD with PROD as default, and
 * AndroidEnvironmentSwitcher narrows it to the app's environments. The view model runs on its own
 * single-thread dispatcher, so every check waits on viewStateFlow or externalEvents.
 */
package com.caltano.platform.feature.debugmenu

import com.caltano.platform.NoRemote
import com.caltano.platform.app.sdk.AndroidEnvironmentSwitcher
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsArguments
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsExternalEvent
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsIntent
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsViewState
import com.caltano.platform.feature.debugmenu.presentation.DefaultDebugToolsViewModel
import com.caltano.platform.framework.config.EnvironmentSwitcherConfiguration
import com.caltano.platform.framework.config.InternalConfiguration
import com.caltano.platform.framework.config.InternalConfigurationProviderImpl
import com.caltano.platform.ui.loyalty.coupons.couponGraph
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J44: the debug menu's tools tab shows the session's token, the push channel, the configuration and the environments to switch to. */
@RunWith(RobolectricTestRunner::class)
class DebugToolsTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun attachingFillsTheToolsAndTheSwitcherListsOnlyKnownEnvironments() = runBlocking<Unit> {
        // The token tok-1 given here is what accessToken must show after attaching.
        val signedIn: AuthenticationStatus<ShopperAccountAuthenticationData> =
            AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("u-1", "tok-1", 0))
        val graph = couponGraph(standIn, signedIn)
        // QA is offered here only so the test can check that the switcher drops it.
        val internal = InternalConfigurationProviderImpl(NoRemote, InternalConfiguration(EnvironmentSwitcherConfiguration(true, listOf("DEV", "QA", "PROD"), "PROD")))
        // The lambda always answers chan-1, which becomes the view state's push channel id.
        val tools = DefaultDebugToolsViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), graph.dependencies, graph.session,
            AndroidEnvironmentSwitcher(RuntimeEnvironment.getApplication(), internal.environmentSwitcherConfiguration), { "chan-1" }, internal,
        )
        // The timeout bounds all the flow waits below, so a state that never comes fails after 10
        // seconds instead of hanging.
        withTimeout(10_000) {
            tools.onAttached(DebugToolsArguments(false))
            // Attaching fills the state on the view model's own thread. The test therefore waits
            // for the first state that has a token rather than reading viewState at once.
            val shown = tools.viewStateFlow.first { it.accessToken != null }
            assertEquals("tok-1", shown.accessToken)
            assertEquals("chan-1", shown.airshipId)
            assertTrue(shown.appConfigurationJson!!.contains("\"bannerId\": \"grocer\""))
            // QA is no environment of the app: the tabs hold DEV and PROD, with the tenant's PROD selected.
            assertEquals(listOf("DEV", "PROD"), shown.environmentSwitcher!!.availableTabs.map { it.title })
            // In the tabs DEV and PROD, index 1 is PROD, the configured default.
            assertEquals(1, shown.environmentSwitcher!!.selectedTabIndex)

            tools.onIntent(DebugToolsIntent.OnValtaRiaClicked)
            // externalEvents.first() suspends until the click intent has emitted its event.
            assertEquals(DebugToolsExternalEvent.DidClickValtaRia, tools.externalEvents.first())
            tools.onIntent(DebugToolsIntent.OnHide)
            // The wait ends on the first state with no token, which must be the whole empty state.
            assertEquals(DebugToolsViewState.empty, tools.viewStateFlow.first { it.accessToken == null })
        }
    }
}
