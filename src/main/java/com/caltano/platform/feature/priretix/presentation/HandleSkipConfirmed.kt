/*
 * Dismisses the dialog, skips store selection through the interactor, then emits DidSkip on
 * success or shows the common error alert.
 */
package com.caltano.platform.feature.priretix.presentation

/**
 * Handle a confirmed skip store selection.
 */
internal suspend fun DefaultPrireTixViewModel.handleSkipConfirmed() {
    dismissDialog()
    val outcome = shopperAccountInteractor.skipStoreSelection()
    outcome
        .doOnSuccess { handleExternalEvent(PrireTixExternalEvent.DidSkip) }
        .doOnError { showCommonErrorAlert() }
}
