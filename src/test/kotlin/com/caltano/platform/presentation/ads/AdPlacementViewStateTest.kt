/*
 * Checks how asViewState turns a banner ad placement into a single-banner view state, and that an
 * empty placement maps to null.
 */
package com.caltano.platform.presentation.ads

import com.caltano.platform.domain.ads.models.AdSize
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.domain.ads.models.SwiftlyBannerAdData
import com.caltano.platform.presentation.ads.ext.asViewState
import com.caltano.platform.ui.componentCore.AdLoadingStrategy
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdPlacementViewStateTest {
    /**
     * Maps a placement with empty lists and maps, no-op callbacks and the Visibility loading
     * strategy. This way only the placement's own data shapes the result.
     */
    private fun SwiftlyAdPlacement.map() = asViewState(
        emptyList(), emptyMap(), { _, _, _, _ -> }, { _, _, _ -> }, { _, _ -> }, {}, "user", "install",
        AdLoadingStrategy.Visibility, { _, _ -> }, { _, _ -> }, { _, _, _ -> }, { _, _ -> }, {}, {},
    )

    @Test
    fun bannerIsRequestedUnderItsExternalPlacementWithSearchAndSegmentKeywordsAndEmptyShowsNothing() {
        // Search term milk and segment s1 should turn into keywords. The id top and the external
        // id ext-top should land in different fields.
        val data = SwiftlyBannerAdData("top", "ext-top", listOf(AdSize(320, 50)), null, "milk", 30, listOf("s1"))
        val banner = SwiftlyAdPlacement.SwiftlyBannerAd(data).map() as SwiftlyAdPlacementViewState.SingleBanner

        assertEquals("top", banner.id)
        assertEquals("ext-top", banner.bannerState.placementId)
        // Each keyword list is keyed by its kind: search for the search term, targeting_segments
        // for the segments.
        assertEquals(mapOf("search" to listOf("milk"), "targeting_segments" to listOf("s1")), banner.bannerState.customKeywords)
        assertEquals(AdLoadingStrategy.Visibility, banner.bannerState.loadingStrategy)

        // An empty search term and no segments leave no keyword keys at all, not keys with empty
        // lists.
        val bare = SwiftlyBannerAdData("top", "ext-top", emptyList(), null, "", 30, emptyList())
        val bareBanner = SwiftlyAdPlacement.SwiftlyBannerAd(bare).map() as SwiftlyAdPlacementViewState.SingleBanner
        assertEquals(emptyMap<String, List<String>>(), bareBanner.bannerState.customKeywords)
        // An empty placement yields no view state.
        assertNull(SwiftlyAdPlacement.SwiftlyAdEmpty.map())
    }
}
