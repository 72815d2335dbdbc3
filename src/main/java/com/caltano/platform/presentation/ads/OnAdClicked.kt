package com.caltano.platform.presentation.ads

import com.caltano.platform.ui.componentCore.AdActionType

/**
 * Data class equality compares adId, actionTarget and actionType together.
 */
data class OnAdClicked(val adId: String, val actionTarget: String, val actionType: AdActionType) : AdsIntent()
