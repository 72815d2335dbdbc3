package com.caltano.platform.presentation.ads

/**
 * Carries only adId, so completions of one ad compare equal.
 */
data class OnAdComplete(val adId: String) : AdsIntent()
