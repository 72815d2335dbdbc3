package com.caltano.platform.presentation.ads

/**
 * Only adId is carried, so repeat views of one ad compare equal.
 */
data class OnAdView(val adId: String) : AdsIntent()
