/*
 * Runs the loyalty challenge list screen. It loads challenges through the fetch strategy held in
 * model state, cuts them to the display limit and stores them as stateful challenges, each with
 * its own progress status. Intents from the view log telemetry, emit external navigation events or
 * change model state, and mapViewState rebuilds the screen from that state with callbacks that
 * send intents back in. onAttached writes the fetch strategy and limit that loadData later reads.
 * Store id changes and each shopper account change after the first trigger a reload, which
 * replaces the list.
 */
package com.caltano.platform.ui.loyalty.challenges.list

import app.challenges.ChallengeIdMatcher
import app.challenges.MaxToShowStateUpdater
import app.challenges.StoreIdFetchStrategyUpdater
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeFlag
import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrizeType
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.log.ChallengeActionAttempt
import com.caltano.platform.framework.log.ChallengeActionFailure
import com.caltano.platform.framework.log.ChallengeTap
import com.caltano.platform.framework.log.ChallengeView
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.loyalty.challenges.model.ChallengeProgressStatus
import com.caltano.platform.ui.loyalty.challenges.model.StatefulChallenge
import com.caltano.platform.ui.loyalty.challenges.model.toChallengeProgressStatus
import com.caltano.platform.ui.loyalty.challenges.toAnalyticsValue

import kotlin.math.min

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

/**
 * The flag of the challenge with [challengeId], or null when the list is null or doesn't hold it.
 */
internal fun findFlagType(challengeId: String, challenges: List<StatefulChallenge>?): ChallengeFlag? =
    challenges?.find(ChallengeIdMatcher(challengeId))?.flag

/**
 * Drives the challenge list screen and turns intents into state updates and navigation events. The
 * initial model state holds the shopper account known when this view model was constructed.
 */
class DefaultChallengeListViewModel(
    private val challengesInteractor: DefaultChallengesInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies
) : BaseSwiftlyMviModel<
    ChallengeListModelState,
    ChallengeListArguments,
    ChallengeListIntent,
    ChallengeListViewState,
    ChallengeListExternalEvent
    >(
    singleThreadDispatcher = singleThreadDispatcher,
    ChallengeListModelStateFactory(shopperAccountInteractor.shopperAccountFlow.value),
    dependencies = viewModelDependencies
),
    ChallengeListViewModel,
    VisibilityTrackable {

    // Ids kept for VisibilityTrackable; the set lives as long as this view model instance and
    // starts empty.
    override val viewedIds: MutableSet<String> = mutableSetOf()

    // Activation runs in a fixed order: log the attempt, mark the challenge as the one being
    // activated, show it as Activating, then call the interactor. Success clears the activating id
    // and moves the item to InitialActivation. Failure logs the parsed error with the same
    // analytics value and picks an error status by error type.
    private suspend fun handleChallengeActivateSelected(challengeId: String, analyticsValue: String?) {
        viewModelDependencies.telemetryLogger.logEvent(ChallengeActionAttempt(challengeId, analyticsValue))
        updateState { it.copy(currentlyActivatingChallengeId = challengeId) }
        updateChallengeState(challengeId, ChallengeProgressStatus.Activating)

        this.challengesInteractor.activateChallenge(challengeId)
            .doOnSuccess {
                updateState { it.copy(currentlyActivatingChallengeId = null) }
                updateChallengeState(challengeId, ChallengeProgressStatus.InitialActivation)
            }
            .doOnError { error ->
                viewModelDependencies.telemetryLogger.logEvent(
                    ChallengeActionFailure(challengeId, error.parseErrorForAnalytics(), analyticsValue)
                )
                // An unauthorized failure marks the item and also raises ListAuthorizationRequired
                // so the host can send the shopper to sign in; any other error only marks the
                // item.
                if (error is Error.Unauthorized) {
                    updateChallengeState(challengeId, ChallengeProgressStatus.ActivateAuthError)
                    handleExternalEvent(ChallengeListExternalEvent.ListAuthorizationRequired)
                } else {
                    updateChallengeState(challengeId, ChallengeProgressStatus.ActivateError)
                }
            }
    }

    // Rebuilds the whole list and changes only items whose id matches, so a null list stays null
    // and an unknown id leaves the list as it was. If two items share the id, both get the status.
    private fun updateChallengeState(challengeId: String, status: ChallengeProgressStatus) {
        updateState { state ->
            state.copy(
                challengeList = state.challengeList?.map { challenge ->
                    if (challenge.challengeId == challengeId) challenge.copy(uiProgressState = status) else challenge
                }
            )
        }
    }

    // // INTENTS // //
    override suspend fun handleIntent(state: ChallengeListModelState, intent: ChallengeListIntent) {
        // Each intent branch handles one input from the view; the prompt, dismiss and view-all
        // branches only forward to an external event or dismissDialog.
        when (intent) {
            is ChallengeListIntent.OnChallengePressed -> {
                val challengeId = intent.challengeId
                // The analytics value is null when the list is null or does not hold the id, and
                // the tap is still logged with that null.
                val analyticsValue = findFlagType(challengeId, state.challengeList)?.toAnalyticsValue()
                viewModelDependencies.telemetryLogger.logEvent(ChallengeTap(challengeId, analyticsValue))
                // The tap is logged before the navigation event is raised.
                handleExternalEvent(ChallengeListExternalEvent.DidSelectChallenge(challengeId = intent.challengeId))
            }
            is ChallengeListIntent.OnChallengeActivated -> {
                val challengeId = intent.challengeId
                val analyticsValue = findFlagType(challengeId, state.challengeList)?.toAnalyticsValue()
                handleChallengeActivateSelected(challengeId, analyticsValue)
            }
            is ChallengeListIntent.OnChallengePrizeButtonClicked -> {
                // Nothing happens unless the challenge is in the list, has a prize, and that prize
                // type is REWARD; only then does the prize id go out in the event.
                state.challengeList?.find(ChallengeIdMatcher(intent.challengeId))?.let { challenge ->
                    val challengePrize = challenge.challengePrize
                    if (challengePrize != null && challengePrize.type == ChallengePrizeType.REWARD) {
                        handleExternalEvent(
                            event = ChallengeListExternalEvent.DidClickChallengeViewReward(challengePrize.id)
                        )
                    }
                }
            }
            ChallengeListIntent.OnSelectPromptSignIn -> {
                handleExternalEvent(ChallengeListExternalEvent.DidSelectPromptSignIn)
            }
            ChallengeListIntent.OnSelectPromptSignUp -> {
                handleExternalEvent(ChallengeListExternalEvent.DidSelectPromptSignUp)
            }
            ChallengeListIntent.OnDismissDialog -> {
                dismissDialog()
            }
            ChallengeListIntent.OnViewAllClicked -> {
                handleExternalEvent(ChallengeListExternalEvent.DidSelectViewAll)
            }
            ChallengeListIntent.OnRefresh -> {
                reloadData()
            }
            is ChallengeListIntent.OnStoreIdChanged -> {
                // The fetch strategy is updated before reloadData runs, so the reload queries the
                // new store id.
                updateState(StoreIdFetchStrategyUpdater(intent.storeId))
                reloadData()
            }
            is ChallengeListIntent.OnVisibilityChanged -> {
                handleVisibilityEvent(
                    intent.challengeId,
                    intent.visible,
                    viewModelDependencies.telemetryLogger,
                    ChallengeView(intent.challengeId)
                )
            }
        }
    }

    // The strategy is read from the current model state at call time; the All branch never
    // receives forceRefresh, while the coordinates and store id branches pass it on.
    override suspend fun loadData(forceRefresh: Boolean): Outcome<List<Challenge>, Error> = run {
        val result = when (val fetchStrategy = getModelState().fetchStrategy) {
            ChallengeListModelState.FetchStrategy.All -> challengesInteractor.getAllChallenges()
            is ChallengeListModelState.FetchStrategy.Coordinates -> challengesInteractor.getChallengesByCoordinates(
                latitude = fetchStrategy.latitude,
                longitude = fetchStrategy.longitude,
                forceRefresh = forceRefresh
            )
            is ChallengeListModelState.FetchStrategy.StoreId -> challengesInteractor.getChallengesByStoreId(
                storeId = fetchStrategy.storeId,
                forceRefresh = forceRefresh
            )
        }
        result
            .doOnSuccess { challenges ->
                // Only keep as many challenges as the screen is allowed to show
                val maxToShow = getModelState().maxChallengesToShow
                // With a limit of 3, five challenges give the first three, and two challenges give
                // min(3, 2) = 2, so both are kept. A null limit keeps every challenge.
                val shownChallenges = maxToShow?.let { challenges.subList(0, min(it, challenges.size)) } ?: challenges
                // Each load replaces the whole list, so every item's progress status is derived
                // again from its domain status, and any status set during activation is replaced.
                updateState { it.copy(challengeList = shownChallenges.map { challenge -> challenge.toStatefulChallenge() }) }
            }
    }

    // // VIEW STATE MAPPING // //
    override fun mapViewState(currentState: ChallengeListModelState): ChallengeListViewState {
        val stringProvider = viewModelDependencies.stringProvider
        // Every callback goes back through onIntent, so taps, CTA presses, prize buttons and
        // visibility changes all reach handleIntent instead of changing state here.
        val mappedViewState = currentState.mapToChallengesViewStates(
            stringProvider = stringProvider,
            dateTimeFormatter = viewModelDependencies.formatters.dateTimeFormatter,
            onClick = { onIntent(ChallengeListIntent.OnChallengePressed(it)) },
            onCtaClick = { onIntent(ChallengeListIntent.OnChallengeActivated(it)) },
            prizeButtonAction = { onIntent(ChallengeListIntent.OnChallengePrizeButtonClicked(it)) },
            onVisibilityChanged = { id, visible -> onIntent(ChallengeListIntent.OnVisibilityChanged(id, visible)) }
        )
        // The top bar back button calls navigateBack directly instead of sending an intent.
        return ChallengeListViewState(
            commonViewState = mapCommonState(currentState, stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = stringProvider.string(Strings.challenge_list_screen_nav_title),
                    showBackButton = true,
                    onBackPressed = ::navigateBack
                ),
                true
            ),
            availableChallengesVerticalListViewState = mappedViewState.availableChallengesVerticalList,
            activatedChallengesVerticalListViewState = mappedViewState.activatedChallengesVerticalList,
            allChallengesVerticalListViewState = mappedViewState.allChallengesViewState,
            availableChallengesHorizontalListViewState = mappedViewState.availableChallengesHorizontalList
        )
    }

    override fun onActive() {
        super.onActive()
        // collectLatest cancels a reload that is still running when another account change
        // arrives, so only the newest account's reload finishes.
        launchActive {
            // Skip the current account and reload only when it changes
            shopperAccountInteractor.shopperAccountFlow.drop(1).collectLatest {
                reloadData()
            }
        }
    }

    // The getter always returns true, so the base model's refresh-on-active setting is switched on
    // for this screen.
    override val refreshOnActive: Boolean
        get() = true

    override fun onAttached(args: ChallengeListArguments) {
        super.onAttached(args)
        // Each argument type maps to exactly one fetch strategy: All has no data, Coordinates
        // carries latitude and longitude, and StoreID carries the store id.
        val fetchStrategy = when (args) {
            is ChallengeListArguments.All -> ChallengeListModelState.FetchStrategy.All
            is ChallengeListArguments.Coordinates ->
                ChallengeListModelState.FetchStrategy.Coordinates(
                    latitude = args.latitude,
                    longitude = args.longitude
                )
            is ChallengeListArguments.StoreID -> ChallengeListModelState.FetchStrategy.StoreId(storeId = args.storeId)
        }
        // The display limit and the derived fetch strategy are stored together in one update, so
        // loadData never sees one without the other.
        updateState(MaxToShowStateUpdater(args, fetchStrategy))
    }
}

// A challenge starts from the screen status its domain status gives.
private fun Challenge.toStatefulChallenge() = StatefulChallenge(
    imageThumbnailUrl = imageThumbnailUrl,
    challengeId = challengeId,
    imageDetailsUrl = imageDetailsUrl,
    displayName = displayName,
    brandName = brandName,
    endDate = endDate,
    endDateDisplay = endDateDisplay,
    progress = progress,
    status = status,
    subtitle = subtitle,
    termsAndConditions = termsAndConditions,
    activationDaysRemainingText = activationDaysRemainingText,
    uiProgressState = status.toChallengeProgressStatus(),
    flag = flag,
    challengePrize = challengePrize
)
