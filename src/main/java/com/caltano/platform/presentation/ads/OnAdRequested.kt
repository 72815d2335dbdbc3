package com.caltano.platform.presentation.ads

/**
 * placementId is required and categoryId may be null.
 */
data class OnAdRequested(
    val placementId: String,
    val categoryId: String?
) : AdsIntent()
