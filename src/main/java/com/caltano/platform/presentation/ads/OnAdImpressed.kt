package com.caltano.platform.presentation.ads

/**
 * Has its own impressionId plus placement fields, but no adId.
 */
data class OnAdImpressed(val impressionId: String, val placementId: String, val placementName: String) : AdsIntent()
