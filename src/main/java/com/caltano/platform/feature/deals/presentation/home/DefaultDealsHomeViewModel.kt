/*
 * Composes the deals tab from six child view models, namely the store selector, three ad slots and
 * two deal lists. getChildArguments hands each child its arguments, and handleChildExternalEvent
 * turns the children's events into this tab's own events. loadData fills the tab's state in order:
 * sign-in status first, then challenges, then the age check, whose outcome it returns.
 * mapViewState derives the key tiles and overlays from that state, together with the children's
 * combined view state.
 */
package com.caltano.platform.feature.deals.presentation.home

import app.deals.DealsAgeVerificationUpdater
import app.deals.DealsExpandedToggler
import app.products.lambdas.AdsCategoryPreviewLambda
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.core.ageverification.DefaultAgeVerificationInteractor
import com.caltano.platform.feature.core.ageverification.models.AgeVerifiedResult
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.deals.presentation.dealslist.DealListViewMode
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListArguments
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListExternalEvent
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListViewModel
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The deals tab: the active deals and a deals preview, three ad placements and the shopper's store.
 * Its own load is the age check, which decides the key tiles; the sign-in overlay shows while no
 * shopper is signed in.
 */
class DefaultDealsHomeViewModel(
    dispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
    override val activeDealsListViewModel: DealsListViewModel,
    private val dealsPreviewListViewModel: DealsListViewModel,
    private val headerAdsViewModel: AdsViewModel,
    private val bottomAdsViewModel: AdsViewModel,
    private val retailAdsViewModel: AdsViewModel,
    private val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    private val ageVerificationInteractor: DefaultAgeVerificationInteractor,
    private val challengesInteractor: DefaultChallengesInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
) : CompositeViewModel<DealsHomeModelState, DealsHomeArguments, DealsHomeIntent, DealsHomeViewState, DealsHomeExternalEvent>(
    listOf(
        usersCurrentStoreViewModel,
        headerAdsViewModel,
        activeDealsListViewModel,
        dealsPreviewListViewModel,
        retailAdsViewModel,
        bottomAdsViewModel,
    ),
    dispatcher,
    viewModelDependencies,
    DealsHomeModelStateFactory.INSTANCE,
), DealsHomeViewModel {

    /**
     * Matches the child against each property in turn, using equality, so the first branch that
     * matches decides the arguments. A child that is not one of the six throws.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: DealsHomeArguments): Any? = when (child) {
        // The selector is given true as its only argument.
        usersCurrentStoreViewModel -> UsersCurrentStoreArguments(true)
        activeDealsListViewModel -> DealsListArguments.All()
        // Both deal lists fetch all deals. The preview differs only in being shown as a scroll
        // view.
        dealsPreviewListViewModel -> DealsListArguments.All(viewMode = DealListViewMode.SCROLLVIEW)
        // The three ad children all request ads for the DealsHome screen name and differ only in
        // placement: HeroTop for the header, MidPage for the retail slot and HeroBottom for the
        // bottom.
        headerAdsViewModel -> AdsArguments.Request(ScreenName.DealsHome, AdPlacement.HeroTop)
        retailAdsViewModel -> AdsArguments.Request(ScreenName.DealsHome, AdPlacement.MidPage)
        bottomAdsViewModel -> AdsArguments.Request(ScreenName.DealsHome, AdPlacement.HeroBottom)
        else -> throw IllegalArgumentException("Unknown child $child")
    }

    /**
     * Re-emits the children's selection events as this tab's own events, carrying the same ids,
     * UPCs and ad action fields. Any event not listed here is dropped.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // A store change produces no outward event. Instead it triggers a refresh of the tab, run
        // through launchAttached because this handler is not a suspend function.
        when (externalEvent) {
            is DealsListExternalEvent.DidSelectDeal ->
                handleExternalEvent(DealsHomeExternalEvent.OnDealSelected(externalEvent.dealId, externalEvent.upcs))
            is AdsExternalEvent.DidSelectAd -> handleExternalEvent(
                DealsHomeExternalEvent.DidSelectAd(externalEvent.adActionName, externalEvent.adActionTarget, externalEvent.adActionType),
            )
            is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator ->
                handleExternalEvent(DealsHomeExternalEvent.DidPressGotoStoreLocator)
            is UsersCurrentStoreExternalEvent.DidChangeStore ->
                launchAttached { handleCommonIntent(CommonIntent.OnRefresh) }
            else -> Unit
        }
    }

    /**
     * The state is not read. Each key-tile tap maps to exactly one outward event.
     */
    override suspend fun handleIntent(state: DealsHomeModelState, intent: DealsHomeIntent) {
        when (intent) {
            DealsHomeIntent.OnChallengesKeyTileClicked -> handleExternalEvent(DealsHomeExternalEvent.DidSelectChallenges)
            DealsHomeIntent.OnRestrictedDealsKeyTileClicked -> handleExternalEvent(DealsHomeExternalEvent.DidSelectRestrictedDeals)
        }
    }

    /**
     * The age check sets the result (or clears it when it fails); the challenges tile shows when
     * there are challenges; the cashback key tile then follows the configuration.
     */
    override suspend fun loadData(reload: Boolean): Outcome<*, *> {
        // Set before any fetch, so the overlay matches the session even if a later fetch fails.
        updateState { copy(showSignInRequiredOverlay = sessionInteractor.currentAuthenticationData() == null) }
        // Only a successful fetch updates the flag. On failure the challenges tile keeps its
        // earlier value, and the failure does not affect what loadData returns.
        challengesInteractor.getAllChallenges(reload).doOnSuccess { challenges ->
            updateState { copy(shouldShowChallengesKeyTile = challenges.isNotEmpty()) }
        }
        // The age check's outcome is what loadData returns. A success stores the verified result
        // and an error applies the other update. The final update runs through also, so it is
        // applied after either branch.
        return ageVerificationInteractor.ageVerifiedResultStore.fetch(Unit, reload)
            .doOnSuccess { updateState(DealsAgeVerificationUpdater(it, reload)) }
            .doOnError { updateState(DealsExpandedToggler(reload)) }
            .also { updateState(AdsCategoryPreviewLambda(this, 1)) }
    }

    /**
     * The restricted-deals tile is hidden only when the age check returned AccessForbidden. Any
     * other result shows it. The cashback flag feeds the rebates tile.
     */
    override fun mapViewState(currentState: DealsHomeModelState): DealsHomeViewState = DealsHomeViewState(
        commonViewState = currentState.childrenViewState,
        shouldShowRestrictedDealsKeyTile = currentState.ageVerificationResult != AgeVerifiedResult.AccessForbidden,
        shouldShowChallengesKeyTile = currentState.shouldShowChallengesKeyTile,
        shouldShowRebatesKeyTile = currentState.shouldShowCashbackKeyTile,
        shouldShowCashoutButton = currentState.shouldShowCashoutButton,
        showSignInSignUpOverlay = currentState.showSignInRequiredOverlay,
    )
}
