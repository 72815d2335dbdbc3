package com.caltano.platform.presentation.ads

/**
 * Holds the same single adId as OnAdView but is a distinct type.
 */
data class OnAdRendered(val adId: String) : AdsIntent()
