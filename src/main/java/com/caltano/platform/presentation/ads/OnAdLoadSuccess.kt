package com.caltano.platform.presentation.ads

/**
 * Holds both placement id and name, so either can key tracking.
 */
data class OnAdLoadSuccess(
  val placementId: String, val placementName: String
) : AdsIntent()
