/*
 * Checks addSegments on each kind of SwiftlyAdPlacement. Banner data, alone or inside a banner
 * carousel, and interstitials get the given segment ids in place of their own, with every other
 * field kept. A general ad carousel comes back unchanged. banner() starts each banner with the
 * segment list old, so the assertions show a replacement rather than an append.
 */
package com.caltano.platform.domain.ads

import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.domain.ads.models.SwiftlyBannerAdData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class AdPlacementSegmentsTest {
    private fun banner(id: String) = SwiftlyAdPlacement.SwiftlyBannerAd(
        SwiftlyBannerAdData(id, "ext-$id", emptyList(), "dairy", null, 30, listOf("old")),
    )

    @Test
    fun segmentsReplaceThoseOfEveryBannerAndInterstitialAndLeaveTheRestAlone() {
        val segments = listOf("s1", "s2")

        val carousel = SwiftlyAdPlacement.SwiftlyBannerAdCarousel("top", 1500, listOf(banner("a"), banner("b")))
            .addSegments(segments) as SwiftlyAdPlacement.SwiftlyBannerAdCarousel
        assertEquals(listOf(segments, segments), carousel.ads.map { it.bannerAdData.segmentIds })
        assertEquals(listOf("a", "b"), carousel.ads.map { it.bannerAdData.placementId })
        assertEquals(1500, carousel.multiRequestTimeout)

        val single = banner("c").addSegments(segments) as SwiftlyAdPlacement.SwiftlyBannerAd
        assertEquals(SwiftlyBannerAdData("c", "ext-c", emptyList(), "dairy", null, 30, segments), single.bannerAdData)

        val interstitial = SwiftlyAdPlacement.SwiftlyInterstitialAd("i", "ext-i", 5, 10, emptyList()).addSegments(segments)
        assertEquals(SwiftlyAdPlacement.SwiftlyInterstitialAd("i", "ext-i", 5, 10, segments), interstitial)

        val feed = SwiftlyAdPlacement.SwiftlyAdCarousel(arrayListOf(), "ad", "inst", "feed", com.caltano.platform.objects.DefaultListOfPairs(emptyList()))
        // assertSame rather than equality: the feed carousel must come back as the very object
        // passed in.
        assertSame(feed, feed.addSegments(segments))
    }
}
