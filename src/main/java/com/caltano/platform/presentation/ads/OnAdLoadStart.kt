package com.caltano.platform.presentation.ads

/**
 * Same fields as OnAdLoadSuccess, but the two types never compare equal.
 */
data class OnAdLoadStart(
  val placementId: String, val placementName: String
) : AdsIntent()
