package com.caltano.platform.privivan.model

/**
 * One banner placement to request from the Privivan SDK: its placement id (which also names the ad in
 * callbacks), the accepted sizes (width to height), the auto-refresh interval and the targeting keywords.
 */
data class BannerAd(
    val placementId: String,
    val sizes: List<Pair<Int, Int>>,
    val refreshIntervalSeconds: Int = 0,
    val targeting: Map<String, List<String>> = emptyMap(),
)
