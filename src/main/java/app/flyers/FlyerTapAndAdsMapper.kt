/*
 * Runs one of two callbacks chosen by variant. Variant 0 records the item of a captured
 * OnItemTapped intent as the tapped offer. Any other variant converts an ad placement serve
 * response into placements, using timing values from the captured data source's ads configuration,
 * and indexes them by banner placement id.
 */
package app.flyers

import com.caltano.platform.data.ads.DefaultAdsPlacementRemoteDataSource
import com.caltano.platform.data.ads.ext.toSwiftlyAdPlacements
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerIntent
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerModelState
import com.caltano.platform.swiftlyservice.ads.model.AdPlacementServeOutput

public class FlyerTapAndAdsMapper(
  public val capture: Any?,
  public val variant: Int,
) : Function1<Any?, Any?> {
  // Shared lambda body: variant selects the tap reducer or the ad placement mapping.
  public override fun invoke(input: Any?): Any? = when (variant) {
    0 -> {
      val state = input as FullscreenFlyerModelState
      state.copy(tappedOfferItem = (capture as FullscreenFlyerIntent.OnItemTapped).item)
    }
    else -> {
      val adPlacementServeOutput = input as AdPlacementServeOutput
      val privivanAdsConfig =
          ((capture as DefaultAdsPlacementRemoteDataSource).configurationProvider.adsConfiguration).privivanAdsConfig
      // associateBy below keeps only the last placement for each key. Of all non-banner
      // placements, and banners with a missing id, only the final one stays in the map.
      val placements = adPlacementServeOutput.toSwiftlyAdPlacements(
          privivanAdsConfig.autoRefreshIntervalInSeconds,
          privivanAdsConfig.multiRequestTimeoutInSeconds,
          privivanAdsConfig.interstitialRequestTimeoutInSeconds,
          privivanAdsConfig.interstitialAutoCollapseTimeoutInSeconds,
      )

      // Keyed by the banner's ad slot; other placements share the empty key.
      placements.associateBy { item ->
        (item as? SwiftlyAdPlacement.SwiftlyBannerAd)?.bannerAdData?.externalPlacementId.orEmpty()
      }
    }
  }
}
