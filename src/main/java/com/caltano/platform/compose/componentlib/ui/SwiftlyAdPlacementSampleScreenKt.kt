/*
 * Defines three lazy-list item previews for the ad placement component, one for each placement
 * state shown here: several ads, a single ad, and the skeleton. The two ad previews use the same
 * image URL and pass callbacks that ignore their arguments.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.componentCore.SwiftlyAdViewState

/**
 * Builds four ad states with distinct ids but the same image URL, so the Multiple state has four
 * entries. Its three callbacks take four, three and two arguments and do nothing.
 */
internal val multipleAdsPreview: @Composable (LazyItemScope.() -> Unit) = {
    val baseAdUrl = "https://img.dev.content.example/images/" +
        "fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png"
    val adViewStates = listOf(
        SwiftlyAdViewState("ad-id-1", baseAdUrl),
        SwiftlyAdViewState("ad-id-2", baseAdUrl),
        SwiftlyAdViewState("ad-id-3", baseAdUrl),
        SwiftlyAdViewState("ad-id-4", baseAdUrl)
    )
    SwiftlyAdPlacement(
        SwiftlyAdPlacementViewState.Multiple(
            "ad-placement-id",
            adViewStates,
            { _, _, _, _ -> },
            { _, _, _ -> },
            { _, _ -> }
        )
    )
}

/**
 * Works like the multiple preview but with one ad, and the Single state takes only the
 * four-argument and three-argument callbacks.
 */
internal val singleAdPreview: @Composable (LazyItemScope.() -> Unit) = {
    val baseAdUrl = "https://img.dev.content.example/images/" +
        "fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png"
    val adViewState = SwiftlyAdViewState("ad-id-1", baseAdUrl)

    SwiftlyAdPlacement(
        SwiftlyAdPlacementViewState.Single(
            "ad-placement-id",
            adViewState,
            { _, _, _, _ -> },
            { _, _, _ -> }
        )
    )
}

/**
 * Skeleton is passed as is, with no ids, ad states or callbacks.
 */
internal val skeletonPreview: @Composable (LazyItemScope.() -> Unit) = {
    SwiftlyAdPlacement(state = SwiftlyAdPlacementViewState.Skeleton)
}
