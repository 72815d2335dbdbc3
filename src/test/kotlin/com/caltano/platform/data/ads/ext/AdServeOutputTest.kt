/*
 * Tests AdServeOutput.toSwiftlyAdPlacement, which maps server ads to an image-ad carousel, a
 * single SwiftlyAd or SwiftlyAdEmpty, and picks one image URL per ad by density name. The ad
 * helper ends every image URL with its density name, so the chosen URL shows which density was
 * picked.
 */
package com.caltano.platform.data.ads.ext

import com.caltano.platform.domain.ads.models.SwiftlyAdActionType
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.swiftlyservice.ads.model.AdAction
import com.caltano.platform.swiftlyservice.ads.model.AdActionType
import com.caltano.platform.swiftlyservice.ads.model.AdServeOutput
import com.caltano.platform.swiftlyservice.ads.model.AdServerAd
import com.caltano.platform.swiftlyservice.ads.model.AdServerAdAd
import com.caltano.platform.swiftlyservice.ads.model.AdTelemetry
import com.caltano.platform.swiftlyservice.ads.model.AdTelemetryDimension
import com.caltano.platform.swiftlyservice.ads.model.ImageAsset
import com.caltano.platform.swiftlyservice.ads.model.SwiftlyImageDensityUrl
import org.junit.Assert.assertEquals
import org.junit.Test

class AdServeOutputTest {

    /**
     * The default densities are listed as OneX, ThreeX, TwoX, so the pick cannot simply follow
     * list position; every ad carries a NAVIGATE_DEEP action.
     */
    private fun ad(placementId: String, type: String, densities: List<String> = listOf("OneX", "ThreeX", "TwoX")) = AdServerAd(
        placementId = placementId,
        ad = AdServerAdAd(
            "1", "a-$placementId", "i-$placementId", "pid", AdTelemetry("a", "i", listOf(AdTelemetryDimension("k", "v"))), type,
            image = ImageAsset("img", densities.map { SwiftlyImageDensityUrl("https://img/$it", it) }, AdAction("open", AdActionType.NAVIGATE_DEEP, "app://x"), "alt"),
        ),
        auctionId = "auction",
    )

    private fun serve(vararg ads: AdServerAd) = AdServeOutput(ads.toList(), "ref").toSwiftlyAdPlacement()

    @Test
    fun aCarouselGathersItsChildren_oneChildIsAPlainAd_aRoundedImageAdStandsAlone_anUnknownTypeIsEmpty() {
        val carousel = serve(ad("top", "CarouselCollection"), ad("top:1", "RoundedImageAd"), ad("top:2", "RoundedImageAd")) as SwiftlyAdPlacement.SwiftlyAdCarousel
        assertEquals(listOf("top:1", "top:2"), carousel.ads.map { it.adData.placementId })
        // The ThreeX image is preferred, and the action is carried over.
        assertEquals("https://img/ThreeX", carousel.ads[0].adData.url)
        assertEquals(SwiftlyAdActionType.NAVIGATE_DEEP, carousel.ads[0].adData.actionType)

        // A carousel host with a single child yields that child as a plain SwiftlyAd, not a
        // carousel of one.
        assertEquals("top:1", (serve(ad("top", "CarouselCollection"), ad("top:1", "RoundedImageAd")) as SwiftlyAdPlacement.SwiftlyAd).adData.placementId)
        // Without ThreeX, the highest density name wins.
        assertEquals("https://img/TwoX", (serve(ad("side", "RoundedImageAd", listOf("OneX", "TwoX"))) as SwiftlyAdPlacement.SwiftlyAd).adData.url)
        // The type "Banner" is not mapped, so the result is SwiftlyAdEmpty.
        assertEquals(SwiftlyAdPlacement.SwiftlyAdEmpty, serve(ad("x", "Banner")))
    }

    @Test
    fun anAdWhoseImageHasNoDensitiesHasNoUrl() {
        // An image with no density entries still yields an ad; only its url is left empty.
        assertEquals("", (serve(ad("side", "RoundedImageAd", emptyList())) as SwiftlyAdPlacement.SwiftlyAd).adData.url)
    }
}
