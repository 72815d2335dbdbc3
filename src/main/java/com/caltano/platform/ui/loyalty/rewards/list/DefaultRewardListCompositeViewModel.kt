/*
 * Combines a reward list view model and a current-store view model into one screen. The incoming
 * arguments are turned into per-child arguments, and the list type is stored in the composite
 * state so the top bar title can follow it. Child external events are either passed upward or
 * turned into intents on the reward list. The composite handles no intents of its own.
 */
package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.loyalty.RewardsListDataDisplayMode
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultRewardListCompositeViewModel(
    override val rewardListViewModel: RewardListViewModel,
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies
) : CompositeViewModel<RewardListCompositeModelState, RewardListCompositeArguments, RewardListCompositeIntent, RewardListCompositeViewState, ExternalEvent>(
    children = listOf(
        rewardListViewModel,
        usersCurrentStoreViewModel
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = RewardListCompositeModelStateFactory()
),
    RewardListCompositeViewModel {

    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: RewardListCompositeArguments
    ): Arguments? = when (child) {
        // Children are matched by equality against the injected instances. Any other child throws
        // IllegalStateException.
        rewardListViewModel -> {
            // mapViewState picks the title from state.listType, so without this update the title
            // would not follow the requested list.
            updateState { it.copy(listType = args.listType) }
            // The child always gets GRID. args.dataDisplayMode is not passed on, and dataFetchMode
            // is passed unchanged.
            RewardListArguments(
                listType = args.listType,
                dataDisplayMode = RewardsListDataDisplayMode.GRID,
                dataFetchMode = args.dataFetchMode
            )
        }
        usersCurrentStoreViewModel -> UsersCurrentStoreArguments(true)
        else -> error("Unknown child $child")
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when {
            // A store-locator press is re-emitted as this composite's own store-selector event, so
            // the parent handles navigation.
            externalEvent is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator -> {
                handleExternalEvent(event = RewardListCompositeExternalEvent.DidPressStoreSelector)
            }
            // A store change is passed on as an intent that carries the new store id to the reward
            // list.
            externalEvent is UsersCurrentStoreExternalEvent.DidChangeStore -> {
                rewardListViewModel.onIntent(
                    intent = RewardListIntent.OnStoreIdChanged(
                        storeId = externalEvent.newStoreId
                    )
                )
            }
            // Reward list events are passed on unchanged. Any other child event matches no branch
            // and is dropped.
            externalEvent is RewardListExternalEvent -> {
                handleExternalEvent(event = externalEvent)
            }
        }
    }

    /**
     * RewardListCompositeIntent has no subtypes, so there is nothing to handle.
     */
    override suspend fun handleIntent(
        state: RewardListCompositeModelState,
        intent: RewardListCompositeIntent
    ) {}

    /**
     * Only the top bar comes from this composite. The when over the sealed ListType is exhaustive,
     * so a new list type will not compile until it is given a title.
     */
    override fun mapViewState(
        state: RewardListCompositeModelState
    ) = RewardListCompositeViewState(
        commonViewState = mapCommonState(state, viewModelDependencies.stringProvider),
        commonScreenViewState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = when (state.listType) {
                    RewardListArguments.ListType.ActivatedRewards -> viewModelDependencies.stringProvider.string(Strings.added_rewards_navigation_title)
                    RewardListArguments.ListType.AvailableRewards -> viewModelDependencies.stringProvider.string(Strings.rewards_navigation_title)
                    RewardListArguments.ListType.RedeemedRewards -> viewModelDependencies.stringProvider.string(Strings.redeemed_rewards_navigation_title)
                },
                showBackButton = true,
                onBackPressed = ::navigateBack
            )
        )
    )
}
