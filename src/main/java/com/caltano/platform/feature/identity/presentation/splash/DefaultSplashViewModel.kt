/*
 * Drives the splash screen. Once active, it checks for a forced update and then refreshes
 * authentication, turning each settled authentication status into one navigation event. loadData
 * pre-fetches an ad and then suspends until eventFlow emits, and only refreshAuthentication emits
 * there, just before each event is handled. The model state holds the common state plus, for
 * internal builds only, the service environment, which is shown as text under the large logo. The
 * anonymous and fully set-up authenticated paths both increment the session count and may route
 * through an interstitial ad.
 */
package com.caltano.platform.feature.identity.presentation.splash

import com.caltano.platform.domain.ads.DefaultAdsInteractor
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.CompleteAccountAction
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.framework.config.ServiceEnvironment
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.permissions.SwiftlyPermissionController
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyLogoType
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first

class DefaultSplashViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val sessionInteractor: DefaultSessionInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val forceUpdateInteractor: DefaultForceUpdateInteractor,
    private val settingsInteractor: DefaultSettingsInteractor,
    val viewModelDependencies: ViewModelDependencies,
    private val permissionController: MobileSwiftlyPermissionController,
    private val networkConnectivityMonitor: AndroidNetworkConnectivityMonitor,
    private val adsInteractor: DefaultAdsInteractor
) : BaseSwiftlyMviModel<DefaultSplashViewModel.SplashModelState, SplashArguments, Nothing, SplashViewState, SplashExternalEvent>(
    singleThreadDispatcher,
    SplashModelStateFactory,
    viewModelDependencies
), SplashViewModel {
    /**
     * Replays the latest emission, so loadData also sees a status that arrived before it started
     * waiting.
     */
    private val eventFlow = MutableSharedFlow<Unit>(replay = 1)

    /**
     * The reload flag is not read, and the ad outcome is discarded. The call only starts the
     * request, and the result is not checked before waiting.
     */
    override suspend fun loadData(reload: Boolean): Outcome<Unit, Nothing> {
        // Pre-fetch the HeroTop ad for the deals home screen
        adsInteractor.getAd("HeroTop", ScreenName.DealsHome, null, null, false)

        // Wait until the first authentication status has been received before
        // reporting the data as loaded.
        eventFlow.first()
        return Outcome.Success(Unit)
    }

    /**
     * serviceEnvironment stays null unless onAttached sets it for an internal build. copyCommon
     * returns a copy so the base class can replace the common state without losing the
     * environment.
     */
    data class SplashModelState(override val commonState: CommonState, val serviceEnvironment: ServiceEnvironment?) :
        StateCommon {
        override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
    }

    override fun onAttached(arguments: SplashArguments) {
        super.onAttached(arguments)
        // Release builds skip this step, so the environment stays null and mapViewState produces
        // no environment text.
        if (viewModelDependencies.appConfigurationProvider.packageConfiguration.isInternalBuild) {
            updateState {
                copy(serviceEnvironment = viewModelDependencies.appConfigurationProvider.serviceEnvironment)
            }
        }
    }

    override fun onActive() {
        super.onActive()
        launchActive {
            // Both an error and a null result fall through to refreshAuthentication. Only a
            // non-null update leaves the splash for the force-update event, and
            // refreshAuthentication is not started on that path.
            forceUpdateInteractor
                .checkForForceUpdate()
                .doOnError({
                    // A failed check never stalls the splash.
                    refreshAuthentication()
                })
                .doOnSuccess({ forceUpdate ->
                    // A required update goes to the force-update screen instead.
                    if (forceUpdate != null) {
                        handleExternalEvent(SplashExternalEvent.DidReceiveForceUpdate(forceUpdate))
                    } else {
                        refreshAuthentication()
                    }
                })
        }
    }
    object SplashModelStateFactory : ModelStateFactory {
        /**
         * A single immutable instance is shared, which is safe to reuse because every change goes
         * through copy.
         */
        val initialState =
            SplashModelState(
                commonState = CommonState(),
                serviceEnvironment = null
            )

        override fun initialModelState(): ModelState = initialState
    }

    /**
     * The refresh is requested first, and then the status stream is collected. Dropping
     * Authenticating hides the in-between state. distinctUntilChanged ignores a repeated identical
     * status. collectLatest cancels the mapping still running for an older status when a newer one
     * arrives, for example an account lookup for Authenticated that is interrupted by a later
     * Unauthenticated.
     */
    private suspend fun refreshAuthentication() {
        sessionInteractor.refreshAuthentication()
        sessionInteractor.statusFlow
            .filterNot { it is AuthenticationStatus.Authenticating }
            .distinctUntilChanged()
            .collectLatest {
                // The emit comes before the event is handled, so loadData resumes when the first
                // settled status is seen. Because the replay value is 1, the wait still succeeds
                // if loadData starts waiting after this point.
                eventFlow.emit(Unit)
                handleExternalEvent(it.toExternalEvent())
            }
    }

    override fun mapViewState(
        currentState: SplashModelState
    ): SplashViewState = SplashViewState(
        commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
        logoViewState =
            SwiftlyLogoViewState(
                logoType = SwiftlyLogoType.Large
            ),
        environment =
            currentState.serviceEnvironment?.let {
                // A fresh random id is made on every mapping, so each new view state carries a
                // different id for the same environment text.
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(it.name),
                    typography = SemanticTypography.BodyMedium,
                    semanticColor = SemanticColor.TextInputTextColor
                )
            }
    )

    /**
     * Maps a settled status to the next navigation event. Before that, it clears any session left
     * by an unfinished app-card sign-up.
     */
    private suspend fun AuthenticationStatus<ShopperAccountAuthenticationData>.toExternalEvent(): SplashExternalEvent {
        // If the user is in the course of creating a profile for using app cards but has not
        // completed the operation, then clear the authentication when the splash bootstraps.
        val isInAppCardLoginFlow = settingsInteractor.appCardLoginFlowInteractor
            .getIsInAppCardLoginFlow().asSuccess() ?: false
        if (isInAppCardLoginFlow) {
            sessionInteractor.clearAuthentication()
            // The verification id is cleared along with the session, so the next app-card attempt
            // starts from nothing.
            settingsInteractor.setAppCardLoginFlowVerificationId(null)
        }

        return when (this) {
            is AuthenticationStatus.Anonymous -> {
                settingsInteractor.incrementUserSessionCount()
                retrieveNextExternalEvent()
            }
            is AuthenticationStatus.Authenticated -> checkNextActionAndProceed(this)
            is AuthenticationStatus.Authenticating,
            is AuthenticationStatus.Unauthenticated -> {
                // This reads the current connectivity value once and does not wait for a change.
                if (networkConnectivityMonitor.isOnline.value) {
                    // unauthenticated
                    when (
                        permissionController.getPermissionState(
                            SwiftlyPermissionController.Permission.REMOTE_NOTIFICATION
                        )
                    ) {
                        // Only an explicit denial skips the prompt. Any other state, such as not
                        // yet asked, leads to a push-permission request first.
                        SwiftlyPermissionController.PermissionState.Denied -> SplashExternalEvent.DidNotAuthenticate
                        else -> SplashExternalEvent.RequestPushNotificationPermission
                    }
                } else {
                    // Offline: continue without an authenticated session.
                    SplashExternalEvent.DidOfflineMode
                }
            }
        }
    }

    /**
     * Uses the cached account operation (forceRefresh = false). Login means the tenant account is
     * not signed in, and None means the account is complete. Any other action, including no value
     * from a failed lookup, is treated as an incomplete shopper account.
     */
    private suspend fun checkNextActionAndProceed(authenticated: AuthenticationStatus.Authenticated<ShopperAccountAuthenticationData>): SplashExternalEvent =
        shopperAccountInteractor.getShopperAccountOperation(
            forceRefresh = false,
            authStatus = authenticated
        ).asSuccess().let { action ->
            when (action) {
                CompleteAccountAction.Login ->
                    SplashExternalEvent.DidNotLoginToTenantAccount
                CompleteAccountAction.None -> {
                    // The session is counted only for a complete account, just as on the anonymous
                    // path.
                    settingsInteractor.incrementUserSessionCount()
                    retrieveNextExternalEvent()
                }
                else -> SplashExternalEvent.DidNotCompleteShopperAccount
            }
        }

    /**
     * The intent type is Nothing, so this handler can never receive a value.
     */
    override suspend fun handleIntent(state: SplashModelState, intent: Nothing) = Unit

    override suspend fun handleCommonIntent(intent: CommonIntent) {
        super.handleCommonIntent(intent)
    }

    private suspend fun hasInterstitialAd(): Boolean {
        // This returns true only for a successful outcome whose value is an interstitial
        // placement. Any other placement type, or an error, gives false.
        return when (val outcome = adsInteractor.getAd("Interstitial", ScreenName.Splash, null, null, false)) {
            is Outcome.Success<*> -> outcome.value is SwiftlyAdPlacement.SwiftlyInterstitialAd
            is Outcome.Error<*> -> false
        }
    }

    private suspend fun retrieveNextExternalEvent(): SplashExternalEvent {
        val adsCfg = viewModelDependencies.appConfigurationProvider.adsConfiguration.privivanAdsConfig
        // All three checks must pass. Because of short-circuiting, the interstitial request is
        // made only when both config flags are on. For example, with privivanEnabled true and
        // privivanInterstitialEnabled false, no ad is requested and the result is DidAuthenticate.
        return if (adsCfg.privivanEnabled && adsCfg.privivanInterstitialEnabled && hasInterstitialAd()) {
            SplashExternalEvent.DidShowInterstitialAd
        } else SplashExternalEvent.DidAuthenticate
    }
}
