package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardsListViewState

/**
 * The rewards section of the wallet and the reward list: hidden when rewards and challenges are
 * both off, else the loaded list.
 */
sealed class SectionState {

    data object Hidden : SectionState()

    /**
     * Equality uses only rewards.
     */
    data class Loaded(val rewards: SwiftlyRewardsListViewState) : SectionState() {
        override fun toString(): String = "Loaded(data=$rewards)"
    }
}
