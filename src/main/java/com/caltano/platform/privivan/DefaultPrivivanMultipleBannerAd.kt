package com.caltano.platform.privivan

import com.appnexus.opensdk.BannerAdView

class DefaultPrivivanMultipleBannerAd(
    val seatId: Int,
    val adCount: Int
) {

    val bannerAds: MutableMap<String, BannerAdView> = mutableMapOf()

    fun show(index: Int): Pair<String, BannerAdView>? {
        // Index follows insertion order of the map; out of range gives null.
        val ad = bannerAds.entries.elementAtOrNull(index)
        return ad?.let { Pair(it.key, it.value) }
    }
}
