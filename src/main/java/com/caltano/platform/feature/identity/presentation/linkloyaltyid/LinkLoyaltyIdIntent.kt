package com.caltano.platform.feature.identity.presentation.linkloyaltyid

import com.caltano.platform.framework.mvi.Intent

/**
 * Sealed, so a when over intents must handle every case.
 */
internal sealed class LinkLoyaltyIdIntent : Intent {
    data class OnLoyaltyIdScanned(val scannedDataString: String) : LinkLoyaltyIdIntent()
    data class OnInputChanged(val input: String) : LinkLoyaltyIdIntent()

    data object OnSkipClicked : LinkLoyaltyIdIntent()

    data object OnSkipDismissed : LinkLoyaltyIdIntent()

    data object OnSkipConfirmed : LinkLoyaltyIdIntent()

    data object OnScanClicked : LinkLoyaltyIdIntent()

    /** The view has moved the focus to the input, as [LinkLoyaltyIdViewState.pendingInputFocus] asked. */
    data object OnPendingInputFocusExecuted : LinkLoyaltyIdIntent()

    data object OnContinueClicked : LinkLoyaltyIdIntent()

    data object OnNoLoyaltyCardButtonClicked : LinkLoyaltyIdIntent()

    data object OnIdAlreadyRegisteredDialogDismissed : LinkLoyaltyIdIntent()
}
