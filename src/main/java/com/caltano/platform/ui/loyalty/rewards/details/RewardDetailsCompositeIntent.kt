package com.caltano.platform.ui.loyalty.rewards.details

/**
 * The answers to the nearby-store dialog: switch to the pressed store, or dismiss.
 */
sealed class RewardDetailsCompositeIntent {
    data object OnSwitchStoreSelected : RewardDetailsCompositeIntent()

    data object OnNearbyStoreDialogDismissed : RewardDetailsCompositeIntent()
}
