package com.caltano.platform.feature.products.presentation.categorypreview

import com.caltano.platform.ui.componentCore.AdActionType

/**
 * Passes the ad action's name, target and type along unchanged.
 */
data class DidSelectAd(
    val adActionName: String,
    val adActionTarget: String,
    val adActionType: AdActionType,
) : CategoryPreviewExternalEvent()
