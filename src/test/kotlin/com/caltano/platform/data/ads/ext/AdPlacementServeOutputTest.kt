/*
 * Tests AdPlacementServeOutput.toSwiftlyAdPlacement, which turns the served placements into a
 * banner, an interstitial, a banner carousel or SwiftlyAdEmpty. The serve helper always passes the
 * search term "coffee" and the numbers 30, 5, 6 and 7. The assertions show that 5 becomes the
 * carousel's multiRequestTimeout, and 6 and 7 become the interstitial's request timeout and
 * auto-collapse timeout.
 */
package com.caltano.platform.data.ads.ext

import com.caltano.platform.domain.ads.models.AdSize
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.swiftlyservice.ads.model.AdPlacementServeOutput
import com.caltano.platform.swiftlyservice.ads.model.AdPlacementServeOutputAdsInner
import com.caltano.platform.swiftlyservice.ads.model.AdPlacementServeOutputAdsInnerAdPlacementsInner
import com.caltano.platform.swiftlyservice.ads.model.BannerSizeDTO
import org.junit.Assert.assertEquals
import org.junit.Test

/** The ad SDK's placements that a screen's ad group is served as (the home's and the wallet's banners, the start's interstitial). */
class AdPlacementServeOutputTest {

    /**
     * The outer and inner placement share the id, the inner third argument is always null, and
     * each width-height pair becomes a BannerSizeDTO.
     */
    private fun placement(id: String, type: String?, externalId: String?, vararg sizes: Pair<Int, Int>) = AdPlacementServeOutputAdsInner(
        id, AdPlacementServeOutputAdsInnerAdPlacementsInner(id, type, null, externalId, sizes.map { BannerSizeDTO(it.first, it.second) }),
    )

    private fun serve(vararg placements: AdPlacementServeOutputAdsInner) =
        AdPlacementServeOutput(placements.toList()).toSwiftlyAdPlacement("coffee", 30, 5, 6, 7)

    @Test
    fun aBannerNeedsAnIdAndSizes_anInterstitialOnlyAnId_aCarouselGathersItsChildren() {
        val banner = serve(placement("HeroTop", "RoundedImageAd", "310", 320 to 100)) as SwiftlyAdPlacement.SwiftlyBannerAd
        assertEquals(listOf("310", "coffee"), listOf(banner.bannerAdData.externalPlacementId, banner.bannerAdData.searchTerm))
        assertEquals(listOf(AdSize(320, 100)), banner.bannerAdData.adSizeList)
        // Without sizes, or (next) without an external id, a rounded image placement maps to
        // SwiftlyAdEmpty instead of a banner.
        assertEquals(SwiftlyAdPlacement.SwiftlyAdEmpty, serve(placement("HeroTop", "RoundedImageAd", "310")))
        assertEquals(SwiftlyAdPlacement.SwiftlyAdEmpty, serve(placement("HeroTop", "RoundedImageAd", null, 320 to 100)))

        val interstitial = serve(placement("Interstitial", "Interstitial", "315")) as SwiftlyAdPlacement.SwiftlyInterstitialAd
        assertEquals(listOf("315", 6, 7), listOf(interstitial.externalPlacementId, interstitial.requestTimeout, interstitial.autoCollapseTimeout))

        // The host is typed CarouselCollection; the children HeroTop:1 and HeroTop:2 have no type
        // but do have an external id and a size, and each becomes a banner, in order.
        val carousel = serve(
            placement("HeroTop", "CarouselCollection", "300"), placement("HeroTop:1", null, "301", 320 to 50), placement("HeroTop:2", null, "302", 320 to 50),
        ) as SwiftlyAdPlacement.SwiftlyBannerAdCarousel
        assertEquals(listOf("301", "302"), carousel.ads.map { it.bannerAdData.externalPlacementId })
        assertEquals(5, carousel.multiRequestTimeout)
    }

    @Test
    fun aCarouselHostWithItsOwnIdAndSizesIsNotOneOfItsChildren() {
        // Here the host has its own external id and a size, enough to make a banner on its own,
        // yet the carousel lists only the two children.
        val carousel = serve(
            placement("HeroTop", "CarouselCollection", "300", 320 to 50), placement("HeroTop:1", null, "301", 320 to 50), placement("HeroTop:2", null, "302", 320 to 50),
        ) as SwiftlyAdPlacement.SwiftlyBannerAdCarousel
        assertEquals(listOf("301", "302"), carousel.ads.map { it.bannerAdData.externalPlacementId })
    }
}
