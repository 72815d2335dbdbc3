/*
 * Serializable settings for an interstitial ad placement; each instance gets a fresh random UUID
 * id unless one is passed.
 */
package com.caltano.platform.ui.componentCore

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyInterstitialAdViewState(
    override val id: String = UUID.randomUUID().toString(),
    val placementId: String,
    val requestTimeout: Int,
    val autoCollapseTimeout: Int,
    val customKeywords: Map<String, List<String>>,
) : ViewState
