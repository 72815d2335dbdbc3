package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Fields missing from the serialized config fall back to these defaults; only privivanEnabled
 * defaults on.
 */
@Serializable
data class PrivivanAdsConfig(
    val privivanEnabled: Boolean = true,
    val privivanInterstitialEnabled: Boolean = false,
    val privivanMidPageAdsEnabled: Boolean = false,
    val autoRefreshIntervalInSeconds: Int = 0,
    val multiRequestTimeoutInSeconds: Int = 5,
    val interstitialRequestTimeoutInSeconds: Int = 5,
    val interstitialAutoCollapseTimeoutInSeconds: Int = 5,
)
