/*
 * Drives the points-history details screen. onAttached stores the transaction id from the
 * arguments, and loadData fetches that transaction's details through the interactor into the model
 * state. mapViewState turns the state and the current load status into a top bar and one of three
 * content states. Reward and challenge taps inside the loaded content come back as intents, which
 * handleIntent forwards as external events for the host.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.errors.asEmptyStateDisplayError
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultRewardPointsHistoryDetailsViewModel(
    private val rewardPointsInteractor: DefaultRewardPointsInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) :
    BaseSwiftlyMviModel<
        RewardPointsHistoryDetailsModelState,
        RewardPointsHistoryDetailsArguments,
        RewardPointsHistoryDetailsIntent,
        RewardPointsHistoryDetailsViewState,
        RewardPointsHistoryDetailsExternalEvent,
        >(
        singleThreadDispatcher,
        RewardPointsHistoryDetailsModelStateFactory,
        viewModelDependencies,
    ),
    RewardPointsHistoryDetailsViewModel {

    /**
     * Each intent maps to one external event carrying the same id; no state changes here.
     */
    override suspend fun handleIntent(state: RewardPointsHistoryDetailsModelState, intent: RewardPointsHistoryDetailsIntent) {
        when (intent) {
            is RewardPointsHistoryDetailsIntent.OnRewardPressed -> {
                handleExternalEvent(RewardPointsHistoryDetailsExternalEvent.DidClickReward(intent.id))
            }
            is RewardPointsHistoryDetailsIntent.OnChallengePressed -> {
                handleExternalEvent(RewardPointsHistoryDetailsExternalEvent.DidClickChallenge(intent.id))
            }
        }
    }

    override suspend fun loadData(forceRefresh: Boolean) = run {
        val transactionId = modelState.transactionId
        // With forceRefresh false and no transaction loaded yet, fullRefresh is still true, so the
        // first load passes true.
        val fullRefresh = forceRefresh || modelState.rewardTransaction == null
        // Only a successful result is written to state; on failure the previous transaction stays
        // as it was.
        rewardPointsInteractor.getRewardPointsTransactionDetails(transactionId, fullRefresh).doOnSuccess { details ->
            updateState { copy(rewardTransaction = details) }
        }
    }

    override fun mapViewState(currentState: RewardPointsHistoryDetailsModelState): RewardPointsHistoryDetailsViewState {
        // The cast fails with ClassCastException if the injected provider is any other
        // implementation.
        val stringProvider = viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider
        val error = currentState.commonState.error
        val isLoadingFirstTime = dataLoadState is LoadState.Initialized || dataLoadState is LoadState.Loading
        // The skeleton appears only while nothing is loaded, so a refresh over an existing
        // transaction keeps the loaded content on screen.
        val showSkeletonLoading = isLoadingFirstTime && currentState.rewardTransaction == null

        return RewardPointsHistoryDetailsViewState(
            commonViewState = mapCommonState(currentState, stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = stringProvider.string(Strings.points_history_topbar),
                    showBackButton = true,
                    onBackPressed = ::navigateBack,
                ),
            ),
            contentViewState = when {
                // The error branch wins only when the load failed and the common state holds an
                // error; a failed load without an error falls through to skeleton or loaded
                // content.
                dataLoadState is LoadState.Failed && error != null -> {
                    RewardPointsHistoryDetailsContentViewState.Error(
                        emptyStateViewState = error.asEmptyStateDisplayError(stringProvider).emptyStateViewState,
                    )
                }
                showSkeletonLoading -> {
                    RewardPointsHistoryDetailsContentViewState.Skeleton()
                }
                else -> {
                    // The click callbacks go back through onIntent, so they reach handleIntent
                    // like any other intent.
                    currentState.loadedContentState(
                        strings = stringProvider,
                        dateTimeFormatter = viewModelDependencies.formatters.dateTimeFormatter,
                        onRewardClicked = { onIntent(RewardPointsHistoryDetailsIntent.OnRewardPressed(it)) },
                        onChallengeClicked = { onIntent(RewardPointsHistoryDetailsIntent.OnChallengePressed(it)) },
                    )
                }
            },
        )
    }

    override fun onAttached(arguments: RewardPointsHistoryDetailsArguments) {
        super.onAttached(arguments)
        // loadData reads transactionId from this state, so it must be set before a load runs.
        updateState { copy(transactionId = arguments.transactionId) }
    }
}
