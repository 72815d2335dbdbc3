/*
 * Inputs the reward list reacts to: store changes, host data loading, failing or arriving, taps on
 * rewards and buttons, answers to an activation confirmation, and item visibility.
 */
package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.loyalty.RewardsListDataDisplayMode

sealed class RewardListIntent {
    data class OnStoreIdChanged(val storeId: String) : RewardListIntent()

    /**
     * Each host-data intent carries the headline to show and an optional display mode, which stays
     * null when no mode change comes with it; loading pairs with a skeleton headline.
     */
    data class OnHostDataLoading(
        val headlineViewState: SwiftlyHeadlineViewState.Skeleton,
        val changeDataDisplayMode: RewardsListDataDisplayMode? = null,
    ) : RewardListIntent()

    /**
     * Error and loaded both use the view-all headline, unlike loading.
     */
    data class OnHostDataError(
        val headlineViewState: SwiftlyHeadlineViewState.ViewAll,
        val error: Error,
        val changeDataDisplayMode: RewardsListDataDisplayMode? = null,
    ) : RewardListIntent()

    data class OnHostDataLoaded(
        val headlineViewState: SwiftlyHeadlineViewState.ViewAll,
        val rewards: List<Reward>,
        val changeDataDisplayMode: RewardsListDataDisplayMode? = null,
    ) : RewardListIntent()

    data class OnRewardClicked(val rewardId: String) : RewardListIntent()

    data class OnActivateRewardClicked(val rewardId: String) : RewardListIntent()

    data object OnViewAllClicked : RewardListIntent()

    data object OnEmptyStateButtonClicked : RewardListIntent()

    data object OnActivationConfirmationAccepted : RewardListIntent()

    data object OnActivationConfirmationDismissed : RewardListIntent()

    /**
     * Reports whether the item with viewedId has become visible or hidden.
     */
    data class OnViewEvent(val viewedId: String, val isVisible: Boolean) : RewardListIntent()
}
