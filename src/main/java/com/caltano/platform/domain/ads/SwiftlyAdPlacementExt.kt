package com.caltano.platform.domain.ads

import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyBannerAd
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyBannerAdCarousel
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyInterstitialAd
import com.caltano.platform.domain.ads.models.SwiftlyBannerAdData

/** Utility function for adding segments to a [SwiftlyAdPlacement] */
fun SwiftlyAdPlacement.addSegments(segmentIds: List<String>):SwiftlyAdPlacement = when (this) {
  is SwiftlyBannerAd ->
    SwiftlyBannerAd(
      bannerAdData = SwiftlyBannerAdData(
        placementId = this.bannerAdData.placementId,
        externalPlacementId = this.bannerAdData.externalPlacementId,
        adSizeList = this.bannerAdData.adSizeList,
        categoryId = this.bannerAdData.categoryId,
        searchTerm = this.bannerAdData.searchTerm,
        autoRefreshIntervalInSeconds = this.bannerAdData.autoRefreshIntervalInSeconds,
        segmentIds = segmentIds
      )
    )

  is SwiftlyBannerAdCarousel ->
    SwiftlyBannerAdCarousel(
      placementId = this.placementId,
      multiRequestTimeout = this.multiRequestTimeout,
      ads = this.ads.map { it.addSegments(segmentIds) as SwiftlyBannerAd }
    )

  is SwiftlyInterstitialAd ->
    SwiftlyInterstitialAd(
      placementId = this.placementId,
      externalPlacementId = this.externalPlacementId,
      requestTimeout = this.requestTimeout,
      autoCollapseTimeout = this.autoCollapseTimeout,
      segmentIds = segmentIds
    )

  else -> this
}
