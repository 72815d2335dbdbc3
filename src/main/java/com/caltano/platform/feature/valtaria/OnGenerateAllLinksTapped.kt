package com.caltano.platform.feature.valtaria

/**
 * Intent raised from the tap, carrying the base URL that links are generated from.
 */
data class OnGenerateAllLinksTapped(
  val baseUrl: String,
): ValtaRiaIntent()
