package com.caltano.platform.ui.loyalty.challenges.details

/**
 * The answers to the nearby-store dialog: switch to the pressed store, or dismiss.
 */
sealed class ChallengeDetailsCompositeIntent {
    data object OnSwitchStoreSelected : ChallengeDetailsCompositeIntent()

    data object OnNearbyStoreDialogDismissed : ChallengeDetailsCompositeIntent()
}
