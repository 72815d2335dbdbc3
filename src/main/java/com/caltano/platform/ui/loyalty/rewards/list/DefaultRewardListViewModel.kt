/*
 * A view model for a rewards list screen. Every tap from the rendered list comes back as an intent
 * to handleIntent, which logs telemetry, passes taps on as external events, or starts a reward
 * activation through the rewards interactor. Rewards reach the state in one of two ways: loadData
 * fetches them in self-managed fetch mode, and host-data intents deliver them otherwise. Both
 * paths publish the shown ids to rewardsFlow, which the observer started in onActive follows for
 * live reward updates. mapViewState builds the section from the model state and the loyalty
 * configuration, and onAttached applies the arguments only once.
 */
package com.caltano.platform.ui.loyalty.rewards.list

import app.callbacks.StoreSearchFailedReducer
import app.callbacks.StoreSearchResultReducer
import app.navigation.lambdas.RewardListLambda
import app.rewards.ActivateRewardTransform
import app.rewards.ApplyRewardArgumentsAction
import app.rewards.FilterRewardsAction
import app.rewards.LoadRewardsAction
import app.rewards.SearchRewardsAction
import app.ui.input.SwitchLambda
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.framework.log.RewardClipAttempt
import com.caltano.platform.framework.log.RewardClipFailure
import com.caltano.platform.framework.log.RewardTap
import com.caltano.platform.framework.log.RewardView
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.ui.componentCore.loyalty.RewardsListDataDisplayMode
import com.caltano.platform.ui.loyalty.wallet.SectionState
import com.caltano.platform.util.SwiftlyNumberFormatter
import com.caltano.platform.util.replaceItemMatching
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The starting model state is built from the account value held when the model is created, and
 * onActive compares later emissions against it. A different account arriving before activation
 * therefore still triggers a reload.
 */
public class DefaultRewardListViewModel(
    private val rewardsInteractor: DefaultRewardsInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val appRatingInteractor: DefaultAppRatingInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val numberFormatter: SwiftlyNumberFormatter,
) : BaseSwiftlyMviModel<RewardListModelState, RewardListArguments, RewardListIntent, RewardListViewState, ExternalEvent>(
    singleThreadDispatcher,
    RewardListModelStateFactory(shopperAccountInteractor.shopperAccountFlow.value),
    viewModelDependencies,
),
    RewardListViewModel,
    VisibilityTrackable {

    /**
     * A LinkedHashSet keeps ids in the order they were first added and holds each id once.
     */
    override val viewedIds: LinkedHashSet<String> = LinkedHashSet()

    // Ids of the rewards on screen, observed for status updates.
    private val rewardsFlow: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    /**
     * The getter reads the provider on every access, so each intent and each view-state mapping
     * sees the current configuration.
     */
    private val loyaltyConfiguration: LoyaltyConfiguration get() =
        viewModelDependencies.appConfigurationProvider.loyaltyConfiguration

    /**
     * The id argument is not used; it is there only so this function can be passed as the
     * onViewAllClicked callback in mapViewState.
     */
    private fun onViewAllClicked(id: String) = onIntent(RewardListIntent.OnViewAllClicked)
    private fun onEmptyListButtonClicked() = onIntent(RewardListIntent.OnEmptyStateButtonClicked)
    private fun onRewardClicked(rewardId: String) = onIntent(RewardListIntent.OnRewardClicked(rewardId))
    private fun onActivateRewardClicked(rewardId: String) = onIntent(RewardListIntent.OnActivateRewardClicked(rewardId))
    private fun onActivationConfirmation() = onIntent(RewardListIntent.OnActivationConfirmationAccepted)
    private fun onActivationConfirmationDismissed() = onIntent(RewardListIntent.OnActivationConfirmationDismissed)
    private fun onViewEvent(rewardId: String, isVisible: Boolean) = onIntent(RewardListIntent.OnViewEvent(rewardId, isVisible))

    /**
     * Intents from the view callbacks and from the host all end up here. Branches that change
     * state go through updateState instead of changing the received state.
     */
    override suspend fun handleIntent(state: RewardListModelState, intent: RewardListIntent) {
        when (intent) {
            is RewardListIntent.OnRewardClicked -> {
                // The tap is logged before the click is passed on to the external-event handler.
                viewModelDependencies.telemetryLogger.logEvent(RewardTap(intent.rewardId))
                handleExternalEvent(RewardListExternalEvent.DidClickReward(intent.rewardId))
            }

            is RewardListIntent.OnActivateRewardClicked -> {
                // A non-null activatingLoadingRewardId means an activation is still running, so
                // any further activate tap is dropped. The id is set back to null on both the
                // success path and the error path of handleRewardActivateSelected.
                if (state.activatingLoadingRewardId != null) return
                if (loyaltyConfiguration.rewardsConfiguration.displayRewardPurchaseConfirmation) {
                    // The tapped reward waits for the shopper's answer in the confirmation dialog.
                    updateState { copy(activationPendingConfirmationRewardId = intent.rewardId) }
                } else {
                    // With confirmation turned off, the reward is activated straight away.
                    handleRewardActivateSelected(intent.rewardId)
                }
            }

            RewardListIntent.OnActivationConfirmationDismissed -> updateState(SwitchLambda(3))

            RewardListIntent.OnActivationConfirmationAccepted -> {
                // The pending id is read from the incoming state before updateStateAfter runs, so
                // the activation in after uses the id the dialog was shown for. A null id
                // activates nothing.
                val selectedReward = state.activationPendingConfirmationRewardId
                updateStateAfter(
                    reducer = RewardListLambda(3),
                    after = {
                        selectedReward?.let { handleRewardActivateSelected(it) }
                    },
                )
            }

            is RewardListIntent.OnHostDataLoading -> updateState {
                // The display mode is kept unless the host supplies a new one. The headline is
                // replaced by whatever the intent carries.
                copy(
                    commonState = commonState.copy(dataLoadState = LoadState.Loading()),
                    dataDisplayMode = intent.changeDataDisplayMode ?: dataDisplayMode,
                    hostModeHeadlineViewState = intent.headlineViewState,
                )
            }
            is RewardListIntent.OnHostDataLoaded -> {
                updateState(StoreSearchResultReducer(intent, 2))
                // The ids are published after the state update, which makes the observer in
                // onActive switch its subscription to these rewards.
                rewardsFlow.value = intent.rewards.map { it.internalId }
            }

            is RewardListIntent.OnHostDataError -> updateState(StoreSearchFailedReducer(intent, 2))

            // The empty-state button also sends DidClickViewAll.
            RewardListIntent.OnViewAllClicked,
            RewardListIntent.OnEmptyStateButtonClicked,
            -> handleExternalEvent(RewardListExternalEvent.DidClickViewAll)

            is RewardListIntent.OnViewEvent -> handleVisibilityEvent(
                intent.viewedId,
                intent.isVisible,
                viewModelDependencies.telemetryLogger,
                RewardView(intent.viewedId),
            )

            is RewardListIntent.OnStoreIdChanged -> reloadData()
        }
    }

    /**
     * This is reached directly from a tap or after confirmation, and it runs at most one
     * activation at a time because of the guard in handleIntent.
     */
    private suspend fun handleRewardActivateSelected(selectedReward: String) {
        viewModelDependencies.telemetryLogger.logEvent(RewardClipAttempt(selectedReward))

        // An id no longer in the list stops here. The attempt has already been logged, but no
        // activation state is set.
        val reward = getModelState().rewards.firstOrNull {
            it.internalId == selectedReward
        } ?: return
        updateState(SearchRewardsAction(selectedReward))

        // The interactor call is made with the id of the reward found in the current state. The
        // outcome then takes one of two branches: success updates the balance and the reward, and
        // error logs a failure.
        rewardsInteractor.activateReward(reward.internalId)
            .doOnSuccess { result ->
                // The new balance comes from the activation result, and the reward turns ACTIVE.
                updateState {
                    // replaceItemMatching transforms only the entries whose internalId matches,
                    // and every other reward stays as it was.
                    copy(
                        points = result.endingBalance,
                        rewards = rewards.replaceItemMatching({ it.internalId == reward.internalId }, ActivateRewardTransform()),
                        activatingLoadingRewardId = null,
                    )
                }
                // The app-rating prompt can appear only after a successful activation, and only
                // when the rating interactor asks for it.
                if (appRatingInteractor.shouldRequestAppRatingForRewards()) {
                    showAppRating()
                }
            }
            .doOnError {
                viewModelDependencies.telemetryLogger.logEvent(RewardClipFailure(selectedReward))
                updateState(FilterRewardsAction(selectedReward))
                // Clearing the loading id lets the next activate tap through the guard in
                // handleIntent.
                updateState { copy(activatingLoadingRewardId = null) }
            }
    }

    override suspend fun loadData(reload: Boolean): Outcome<*, *> {
        // In host-managed mode, or before the arguments came, rewards arrive through the host-data
        // intents. Loading reports success without fetching anything.
        val dataFetchMode = getModelState().dataFetchMode as? RewardsListDataFetchMode.SelfManaged
            ?: return Outcome.Success(Unit)
        // The fetch kind picks the interactor call, and reload is passed through unchanged. A kind
        // without a branch ends in success without fetching anything.
        return when (dataFetchMode.kind) {
            // Available rewards are fetched with the carousel call in CAROUSEL display mode and
            // with the full-list call in every other mode.
            RewardState.AVAILABLE -> when (getModelState().dataDisplayMode) {
                RewardsListDataDisplayMode.CAROUSEL -> rewardsInteractor.getAllAvailableRewardsCarousel(reload)
                else -> rewardsInteractor.getAllAvailableRewards(reload)
            }.doOnSuccess {
                // Unlike the other kinds, the available path gives the whole result to
                // LoadRewardsAction and takes the ids from its rewards list.
                updateState(LoadRewardsAction(this, it))
                rewardsFlow.value = it.rewards.map(Reward::internalId)
            }

            RewardState.ACTIVE -> rewardsInteractor.getActiveRewards(reload).doOnSuccess(::onRewardsLoaded)
            RewardState.USED -> rewardsInteractor.getUsedRewards(reload).doOnSuccess(::onRewardsLoaded)
            RewardState.EXPIRED -> rewardsInteractor.getExpiredRewards(reload).doOnSuccess(::onRewardsLoaded)
            else -> Outcome.Success(Unit)
        }
    }

    /**
     * The count always equals the list size; for example, three expired rewards give a
     * rewardsCount of 3. The ids are republished so that live updates follow the new list.
     */
    private fun onRewardsLoaded(rewards: List<Reward>) {
        updateState { copy(rewards = rewards, rewardsCount = rewards.size) }
        rewardsFlow.value = rewards.map(Reward::internalId)
    }

    override fun mapViewState(currentState: RewardListModelState): RewardListViewState {
        val commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        // The match on list type is exhaustive, and each list type maps to exactly one screen
        // type.
        val screenType = when (currentState.listType) {
            RewardListArguments.ListType.AvailableRewards -> RewardScreenType.AllRewards
            RewardListArguments.ListType.ActivatedRewards -> RewardScreenType.AddedRewards
            RewardListArguments.ListType.RedeemedRewards -> RewardScreenType.RedeemedRewards
        }

        val viewState: SectionState = when {
            // The section is hidden only when rewards and challenges are both disabled. With
            // rewards off and challenges on, the loaded section is still built, with
            // challengeOnlyEmptyState true.
            !loyaltyConfiguration.rewardsConfiguration.rewardsEnabled &&
                !loyaltyConfiguration.challengesConfiguration.challengesEnabled -> {
                SectionState.Hidden
            }

            else -> {
                rewardsListViewStateLoaded(
                    currentState = currentState,
                    loading = currentState.commonState.dataLoadState is LoadState.Loading ||
                        currentState.commonState.dataLoadState is LoadState.Initialized,
                    stringProvider = viewModelDependencies.stringProvider,
                    numberFormatter = numberFormatter,
                    showActivationConfirmations = loyaltyConfiguration.rewardsConfiguration.displayRewardPurchaseConfirmation,
                    challengeOnlyEmptyState = loyaltyConfiguration.challengesConfiguration.challengesEnabled &&
                        !loyaltyConfiguration.rewardsConfiguration.rewardsEnabled,
                    onViewAllClicked = ::onViewAllClicked,
                    onEmptyListActionClick = if (loyaltyConfiguration.rewardsConfiguration.rewardsEnabled) {
                        ::onEmptyListButtonClicked
                    } else {
                        // A null callback leaves the empty state without an action whenever
                        // rewards are disabled.
                        null
                    },
                    onRewardClicked = ::onRewardClicked,
                    onActivateRewardClicked = ::onActivateRewardClicked,
                    onConfirmationDialogAccepted = ::onActivationConfirmation,
                    onActivationConfirmationDismissed = ::onActivationConfirmationDismissed,
                    onViewEvent = ::onViewEvent,
                )
            }
        }

        return RewardListViewState(
            commonViewState = commonViewState,
            sectionState = viewState,
            screenType = screenType,
        )
    }

    override fun onActive() {
        super.onActive()
        launchActive {
            // flatMapLatest cancels the subscription for the previous ids whenever rewardsFlow
            // emits a new list. A null result from the interactor is stored as an empty list.
            rewardsFlow.flatMapLatest {
                rewardsInteractor.rewardsByIdsFlow(it)
            }.collectLatest { observed ->
                updateState { copy(observedRewards = observed.orEmpty()) }
            }
        }
        launchActive {
            shopperAccountInteractor.shopperAccountFlow.collectLatest { shopperAccount ->
                // The reload follows a change of account from the one the state holds.
                if (shopperAccount != getModelState().shopperAccount) {
                    updateState { copy(shopperAccount = shopperAccount) }
                    // The account is saved into the state before the reload, so a repeated
                    // emission of the same account does not reload again.
                    reloadData()
                }
            }
        }
    }

    override fun onAttached(arguments: RewardListArguments) {
        super.onAttached(arguments)
        // The arguments are applied only while wereArgsInitialised is false, so a later attach
        // keeps the state that has already been built.
        if (!getModelState().wereArgsInitialised) {
            updateState(ApplyRewardArgumentsAction(arguments))
        }
    }
}
