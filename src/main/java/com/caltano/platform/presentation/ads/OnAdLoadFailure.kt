package com.caltano.platform.presentation.ads

/**
 * Keeps the failure only as a message string, not an exception.
 */
data class OnAdLoadFailure(val placementId: String, val placementName: String, val errorMessage: String) : AdsIntent()
