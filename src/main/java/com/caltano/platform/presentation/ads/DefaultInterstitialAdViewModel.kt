/*
 * Drives an interstitial ad screen by hosting an AdsViewModel child and turning its events into
 * interstitial state and events. The child is asked for the interstitial placement on the splash
 * screen. A logo, and on internal builds the service environment name, show only until the child
 * reports a successful load. Once the child reports completion, a flag stops later activations
 * from reaching the base class.
 */
package com.caltano.platform.presentation.ads

import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyLogoType
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultInterstitialAdViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    val adsViewModel: AdsViewModel,
) : CompositeViewModel<
    InterstitialAdModelState,
    InterstitialAdArguments,
    Intent,
    InterstitialAdViewState,
    InterstitialAdExternalEvent>(
    children = listOf(adsViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = InterstitialAdModelStateFactory
), InterstitialAdViewModel {
    /**
     * Set once DidCompleteAd arrives and never reset here, so every later onActive returns early.
     */
    private var adCompleted: Boolean = false

    /**
     * Both the logo and the environment text become null once isInterstitialAdLoaded is true,
     * which hides the placeholder behind the loaded ad.
     */
    override fun mapViewState(currentState: InterstitialAdModelState): InterstitialAdViewState {
        val state = currentState
        return InterstitialAdViewState(
            commonViewState = mapCommonState(state, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(),
            logoViewState = if (!state.isInterstitialAdLoaded) SwiftlyLogoViewState(logoType = SwiftlyLogoType.Large) else null,
            environment = state.serviceEnvironment?.let {
                // The id is a fresh random UUID on every mapping, so it changes with each state
                // update.
                if (!state.isInterstitialAdLoaded) SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(it.name),
                    typography = SemanticTypography.BodyMedium,
                    semanticColor = SemanticColor.TextInputTextColor,
                ) else null
            }
        )
    }

    override fun onAttached(arguments: InterstitialAdArguments) {
        // The base attach runs first, and the serviceEnvironment update is applied after it.
        super.onAttached(arguments)

        // The cast throws ClassCastException if the provider is any other implementation.
        val configuration = viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl
        // serviceEnvironment stays unset on other builds, so mapViewState shows no environment
        // text there.
        if (configuration.packageConfiguration.isInternalBuild) {
            updateState {
                copy(serviceEnvironment = configuration.tenantConfiguration.serviceEnvironment)
            }
        }
    }

    /**
     * After completion the base activation is skipped, so returning to the screen does not start
     * the ad flow again.
     */
    override fun onActive() {
        if(adCompleted){
            return
        }
        super.onActive()
    }

    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: InterstitialAdArguments
    ): Arguments {
        // Only the adsViewModel child is known here, and any other child throws
        // IllegalArgumentException.
        return when (child) {
            adsViewModel -> AdsArguments.Request(
                adScreenName = ScreenName.Splash,
                adPlacementId = AdPlacement.Interstitial,
            )
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        val event = externalEvent
        // Events of any other type fall through this when and are ignored.
        when (event) {
            // AdViewModel events
            is AdsExternalEvent.DidSelectAd -> handleExternalEvent(
                InterstitialAdExternalEvent.DidSelectAd(
                    adActionName = event.adActionName,
                    adActionTarget = event.adActionTarget,
                    adActionType = event.adActionType
                )
            )
            is AdsExternalEvent.DidAdLoadSuccess -> {
                // This only flips the flag that mapViewState reads to hide the logo and
                // environment text.
                updateState {
                    copy(isInterstitialAdLoaded = true)
                }
            }
            is AdsExternalEvent.DidCompleteAd -> {
                // The flag is set before the event is forwarded, so any onActive triggered by
                // handling that event already returns early.
                adCompleted = true
                handleExternalEvent(InterstitialAdExternalEvent.DidCompleteAd)
            }
        }
    }

    override suspend fun handleIntent(state: InterstitialAdModelState, intent: Intent) {
        when (intent) {}
    }
}
