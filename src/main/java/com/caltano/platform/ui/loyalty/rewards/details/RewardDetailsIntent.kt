package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.framework.mvi.Intent

/**
 * The activate button, and the answers to the activation confirmation dialog.
 */
sealed class RewardDetailsIntent : Intent {
    data object OnActivateClicked : RewardDetailsIntent()

    data object OnActivationConfirmationAccepted : RewardDetailsIntent()

    data object OnActivationConfirmationDismissed : RewardDetailsIntent()
}
