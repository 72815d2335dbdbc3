package app.ads

import com.appnexus.opensdk.BannerAdView

/** Completes a batch of banner loads with the loaded views by ad id, in priority order. */
typealias MultiAdsLoadedCallback = (Map<String, BannerAdView>) -> Unit
