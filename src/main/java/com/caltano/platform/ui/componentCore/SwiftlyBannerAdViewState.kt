/*
 * Carries a banner ad's serializable settings: placement, allowed sizes, refresh interval, keyword
 * targeting map, visibility tracking state and loading strategy.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyBannerAdViewState(
    override val id: String = "",
    val placementId: String,
    val adSizeList: List<AdSize>,
    val autoRefreshIntervalInSeconds: Int = 0,
    val customKeywords: Map<String, List<String>>,
    val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState,
    val loadingStrategy: AdLoadingStrategy,
) : ViewState
