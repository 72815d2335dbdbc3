/*
 * Drives DefaultInterstitialAdViewModel with a hand-written ad placement, so the test can feed the
 * placement's events and watch the interstitial react. The interstitial attaches the placement
 * with a request for the Interstitial placement on Splash, shows its logo until the ad loads,
 * passes a tapped ad on and ends when the ad completes. All waits are bounded by a 5-second
 * timeout.
 */
package com.caltano.platform.presentation.ads

import com.caltano.platform.NoRemote
import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.stub
import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.util.Formatters
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class InterstitialAdTest {

    /** The ad placement inside the interstitial: the test plays its load and completion. */
    private class Placement : AdsViewModel {
        /**
         * Unlimited capacity, so send never suspends the test. receiveAsFlow hands each event to a
         * single collector.
         */
        val events = Channel<AdsExternalEvent>(Channel.UNLIMITED)
        /**
         * Holds what the interstitial passed on attach, checked after onActive.
         */
        var arguments: AdsArguments? = null
        /**
         * Starts with no ad content and never changes.
         */
        override val viewStateFlow = MutableStateFlow(AdsViewState(null, CommonViewState()))
        override val viewState get() = viewStateFlow.value
        override val externalEvents = events.receiveAsFlow()
        /**
         * Only stores the arguments. The other lifecycle and intent calls do nothing.
         */
        override fun onAttached(arguments: AdsArguments) { this.arguments = arguments }
        override fun onActive() = Unit
        override fun onInactive() = Unit
        override fun onDetached() = Unit
        override fun onIntent(intent: AdsIntent) = Unit
    }

    @Test
    fun theLogoShowsUntilTheAdLoads_aTappedAdIsForwarded_aCompletedAdEndsTheInterstitial() = runBlocking {
        val placement = Placement()
        val configuration = AppConfigurationProviderImpl(
            NoRemote,
            AppConfiguration(PackageConfiguration("App", "app.id", "1.0.0", 1, true), PlatformConfiguration(), TenantConfiguration()),
        )
        // The view model runs on its own single-thread dispatcher, so each check waits on a flow
        // instead of reading state right after a call.
        val viewModel = DefaultInterstitialAdViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            ViewModelDependencies(configuration, stub(), Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl()),
            placement,
        )
        withTimeout(5_000) {
            viewModel.onAttached(InterstitialAdArguments)
            viewModel.onActive()
            // Attaching and activating pass the placement a request for the Interstitial placement
            // on the Splash screen.
            assertEquals(AdsArguments.Request(ScreenName.Splash, AdPlacement.Interstitial), placement.arguments)
            // Before the ad loads, a state with an environment carries the logo.
            assertNotNull(viewModel.viewStateFlow.first { it.environment != null }.logoViewState)

            placement.events.send(AdsExternalEvent.DidAdLoadSuccess)
            // A successful load clears both the logo and the environment.
            viewModel.viewStateFlow.first { it.logoViewState == null && it.environment == null }

            // A tap is emitted again as the interstitial's own DidSelectAd, with the same
            // campaign, URL and action.
            placement.events.send(AdsExternalEvent.DidSelectAd("campaign", "https://example.test", AdActionType.NavigateUrl))
            assertEquals(
                InterstitialAdExternalEvent.DidSelectAd("campaign", "https://example.test", AdActionType.NavigateUrl),
                viewModel.externalEvents.first(),
            )
            // Completion ends the interstitial with DidCompleteAd.
            placement.events.send(AdsExternalEvent.DidCompleteAd)
            assertEquals(InterstitialAdExternalEvent.DidCompleteAd, viewModel.externalEvents.first())
        }
    }
}
