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
      adPlacementData = SwiftlyBannerAdData(
        placementId = this.adPlacementData.placementId,
        externalPlacementId = this.adPlacementData.externalPlacementId,
        adSizeList = this.adPlacementData.adSizeList,
        categoryId = this.adPlacementData.categoryId,
        searchTerm = this.adPlacementData.searchTerm,
        autoRefreshIntervalInSeconds = this.adPlacementData.autoRefreshIntervalInSeconds,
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
