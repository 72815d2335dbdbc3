package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.ui.componentCore.loyalty.SwiftlyLoyaltyCardViewState

/**
 * The wallet's loyalty card section: a skeleton (default or large) while loading, then the card.
 */
sealed class CardSectionState {

    data object LoadingDefault : CardSectionState()

    data object LoadingLarge : CardSectionState()

    /**
     * Equality looks only at card.
     */
    data class Loaded(val card: SwiftlyLoyaltyCardViewState) : CardSectionState() {
        override fun toString(): String = "Loaded(data=$card)"
    }
}
