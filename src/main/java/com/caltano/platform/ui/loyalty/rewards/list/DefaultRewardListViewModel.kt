package com.caltano.platform.ui.loyalty.rewards.list

import app.callbacks.LoadingStateReducer
import com.google.android.gms.measurement.internal.zzgw
import com.caltano.platform.domain.auth.DefaultShopperAccountInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.framework.log.RewardClipAttempt
import com.caltano.platform.framework.log.RewardClipFailure
import com.caltano.platform.framework.log.RewardTap
import com.caltano.platform.framework.log.RewardView
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.ui.componentCore.loyalty.RewardsListDataDisplayMode
import com.caltano.platform.ui.loyalty.wallet.SectionState
import com.caltano.platform.util.SwiftlyNumberFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest

public class DefaultRewardListViewModel(
    private val rewardsInteractor: DefaultRewardsInteractor,
    shopperAccountInteractor: ShopperAccountInteractor,
    private val appRatingInteractor: DefaultAppRatingInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val numberFormatter: SwiftlyNumberFormatter,
) : BaseSwiftlyMviModel(
    singleThreadDispatcher,
    RewardListModelStateFactory(
        (shopperAccountInteractor as DefaultShopperAccountInteractor).shopperAccountWithAuth.shopperAccount,
    ),
    viewModelDependencies,
),
    RewardListViewModel,
    VisibilityTrackable {

    /**
     * The constructor already requires this concrete type. Any other implementation throws
     * ClassCastException when the model is created.
     */
    private val shopperAccountInteractor: DefaultShopperAccountInteractor =
        shopperAccountInteractor as DefaultShopperAccountInteractor

    override val viewedIds: LinkedHashSet<String> = LinkedHashSet()

    // Ids of the rewards on screen, observed for status updates.
    private val rewardsFlow: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    /**
     * This getter fetches the configuration again on every access, so each view-state mapping sees
     * the current values.
     */
    private val loyaltyConfiguration: LoyaltyConfiguration get() =
        (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).loyaltyConfiguration

    override suspend fun handleIntent(state: RewardListModelState, intent: RewardListIntent) {
        when (intent) {
            is RewardListIntent.OnRewardClicked -> {
                viewModelDependencies.appAnalytics.logEvent(RewardTap(intent.rewardId))
                handleExternalEvent(RewardListExternalEvent.DidClickReward(intent.rewardId))
            }

            is RewardListIntent.OnActivateRewardClicked -> {
                // Only one activation may run at a time. A tap that arrives while another reward
                // is activating is dropped and does not replace the pending reward.
                if (state.activatingLoadingRewardId != null) return
                // This records the tapped reward as pending before anything else. The accepted
                // branch reads that pending id back, so the order must stay.
                updateState(RewardListReducers.ConfirmRewardActivation(intent, true))
                if (!loyaltyConfiguration.rewardsConfiguration.displayRewardPurchaseConfirmation) {
                    // With confirmation turned off, the accept intent is sent straight away, so
                    // both paths end in the same activation flow.
                    onIntent(RewardListIntent.OnActivationConfirmationAccepted)
                }
            }

            RewardListIntent.OnActivationConfirmationDismissed -> {
                updateState(RewardListReducers.ConfirmRewardActivation(null, false))
            }

            RewardListIntent.OnActivationConfirmationAccepted -> {
                // The pending id is read before the reducer below clears it to null. Reading it
                // afterwards would always give null.
                val selectedReward = getModelState().pendingRewardActivation
                updateStateAfter(
                    reducer = RewardListReducers.ConfirmRewardActivation(null, false),
                    after = {
                        handleRewardActivateSelected(selectedReward)
                    },
                )
            }

            RewardListIntent.OnBackPressed -> handleExternalEvent(RewardListExternalEvent.DidPressBack)
            RewardListIntent.OnRefresh -> reloadData()
            is RewardListIntent.OnHostDataLoading -> updateState(LoadingStateReducer(intent))
            is RewardListIntent.OnHostDataLoaded -> {
                updateState(RewardListReducers.RewardsLoaded(rewards = intent.rewards, mode = intent.mode))
                // The watched ids follow whatever list is on screen, so status updates cover
                // exactly these rewards.
                rewardsFlow.value = intent.rewards.map { it.internalId }
            }

            is RewardListIntent.OnHostDataError -> {
                updateState(RewardListReducers.RewardsError(channel = intent.channel, error = intent.error))
            }

            is RewardListIntent.OnViewAllClicked -> handleExternalEvent(RewardListExternalEvent.DidClickViewAll)

            is RewardListIntent.OnEmptyStateButtonClicked -> handleExternalEvent(RewardListExternalEvent.DidClickViewAll)

            is RewardListIntent.OnViewEvent -> handleVisibilityEvent(
                intent.viewedId,
                intent.isVisible,
                viewModelDependencies.appAnalytics,
                RewardView(intent.viewedId),
            )

            is RewardListIntent.OnStoreIdChanged -> reloadData()
        }
    }

    private suspend fun handleRewardActivateSelected(selectedReward: String?) {
        viewModelDependencies.appAnalytics.logEvent(RewardClipAttempt(selectedReward))

        // A null id, or one no longer in the fetched list, stops here. The attempt has already
        // been logged, but no activation state is set.
        val reward = getModelState().fetchedRewards.firstOrNull {
            it.internalId == selectedReward
        } ?: return
        updateState(RewardListReducers.ActivationAttempt(selectedReward))

        rewardsInteractor.activateReward(reward.internalId)
            .doOnSuccess {
                updateState(RewardListReducers.ActivationSuccess(it, reward))
                // The app-rating prompt is only checked after a successful activation. Failures
                // never trigger it.
                if (appRatingInteractor.shouldRequestAppRatingForRewards()) {
                    showAppRating()
                }
            }
            .doOnError {
                viewModelDependencies.appAnalytics.logEvent(RewardClipFailure(selectedReward))
                updateState(RewardListReducers.ActivationFailure(selectedReward))
            }
    }

    override suspend fun loadData(forceRefresh: Boolean): Outcome<*> {
        val dataFetchMode = getModelState().mode
        // In host-managed mode, rewards arrive through the host-data intents. Loading reports
        // success without fetching anything.
        if (dataFetchMode is RewardsListDataFetchMode.HostManaged) return Outcome.Success(Unit)
        return when (getModelState().listType) {
            is RewardListArguments.ListType.AvailableRewards -> {
                when (getModelState().rewardsListDataDisplayMode) {
                    // With no display mode yet, the load succeeds with null. The success block
                    // skips null, so the state and the watched ids stay as they are.
                    null -> Outcome.Success(null)
                    RewardsListDataDisplayMode.List -> rewardsInteractor.getAllAvailableRewards(forceRefresh)
                    RewardsListDataDisplayMode.Carousel -> rewardsInteractor.getAllAvailableRewardsCarousel(
                        forceRefresh,
                    )
                }.doOnSuccess {
                    if (it != null) {
                        updateState(RewardListReducers.RewardsFromRepo(rewardsWithPoints = it))
                        rewardsFlow.value = it.rewards.map(Reward::internalId)
                    }
                }
            }

            is RewardListArguments.ListType.ActivatedRewards -> rewardsInteractor.getActiveRewards(forceRefresh)
                .doOnSuccess {
                    updateState(RewardListReducers.ActivatedRewardsFromRepo(rewards = it))
                    rewardsFlow.value = it.map(Reward::internalId)
                }

            is RewardListArguments.ListType.RedeemedRewards -> rewardsInteractor.getUsedRewards(forceRefresh)
                .doOnSuccess {
                    updateState(RewardListReducers.RedeemedRewardsFromRepo(rewards = it))
                    rewardsFlow.value = it.map(Reward::internalId)
                }
        }
    }

    override fun mapViewState(currentState: RewardListModelState): RewardListViewState {
        val commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        val screenType = when (currentState.listType) {
            RewardListArguments.ListType.AvailableRewards -> RewardScreenType.AllRewards
            RewardListArguments.ListType.ActivatedRewards -> RewardScreenType.AddedRewards
            RewardListArguments.ListType.RedeemedRewards -> RewardScreenType.RedeemedRewards
        }

        val viewState: SectionState = when {
            // The section is hidden only when both rewards and challenges are disabled. If either
            // one is enabled, the list is built.
            !loyaltyConfiguration.rewardsConfiguration.rewardsEnabled &&
                !loyaltyConfiguration.challengesConfiguration.challengesEnabled -> {
                SectionState.Hidden
            }

            else -> {
                currentState.rewardsListViewStateLoaded(
                    showHeader = currentState.commonScreenState.loadState is LoadState.Loading ||
                        currentState.commonScreenState.loadState is LoadState.Initialized,
                    stringProvider = viewModelDependencies.stringProvider,
                    numberFormatter = numberFormatter,
                    rewardPurchaseConfirmationEnabled = loyaltyConfiguration.rewardsConfiguration.displayRewardPurchaseConfirmation,
                    challengeBranding = loyaltyConfiguration.challengesConfiguration.challengesEnabled &&
                        !loyaltyConfiguration.rewardsConfiguration.rewardsEnabled,
                    onViewAllClicked = ::onViewAllClicked,
                    onEmptyListButtonClicked = if (loyaltyConfiguration.rewardsConfiguration.rewardsEnabled) {
                        ::onEmptyListButtonClicked
                    } else {
                        null
                    },
                    onItemClicked = ::onRewardClicked,
                    onRedeemClicked = ::onActivateRewardClicked,
                    onRedeemConfirmed = ::onActivationConfirmation,
                    onPickerDismissed = ::onActivationConfirmationDismissed,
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
            // flatMapLatest drops the subscription for the old id list whenever a new list is
            // published.
            rewardsFlow.flatMapLatest {
                rewardsInteractor.rewardsByIdsFlow(it)
            }.collectLatest {
                updateState(RewardListReducers.UpdateRewardsStatus(it))
            }
        }
        launchActive {
            shopperAccountInteractor.shopperAccountWithAuthFlow.collectLatest {
                // The reload decision compares the latest account with the account captured when
                // the model state was built.
                if (zzgw.shouldRefreshData(it, getModelState().initialShopperAccount, refreshOnActive)) {
                    reloadData()
                }
            }
        }
    }

    override fun onAttached(args: RewardListArguments) {
        super.onAttached(args)
        // Arguments are applied only on the first attach. Later attaches keep the existing state.
        if (!getModelState().attached) {
            updateState(RewardListReducers.AttachWithArguments(args))
        }
    }
}
