package com.caltano.platform.presentation.ads

/**
 * Keyed by placementName, with the failure as a plain message string.
 */
data class OnMultiAdRequestFailed(
    val placementName: String,
    val errorMessage: String
) : AdsIntent()
