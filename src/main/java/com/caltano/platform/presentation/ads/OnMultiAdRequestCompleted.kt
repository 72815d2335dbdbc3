package com.caltano.platform.presentation.ads

/**
 * Keyed by placementName alone; no placementId is carried for multi-ad requests.
 */
data class OnMultiAdRequestCompleted(val placementName: String) : AdsIntent()
