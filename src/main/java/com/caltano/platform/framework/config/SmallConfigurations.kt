package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/** Deep links the app answers to (deprecated in favour of routing links). */
@Serializable
data class DeeplinkConfiguration(
    val deeplinks: List<Deeplink> = emptyList(),
    val logDeeplinkEvents: Boolean = false,
)

/** The product taxonomy the category menus come from. */
@Serializable
data class TaxonomyConfiguration(
    val taxonomyId: String = "",
    val taxonomyNodeId: String? = null,
)

/** Telemetry sent to the shop's own analytics service, in batches. */
@Serializable
data class TelemetryConfiguration(
    val swiftlyTelemetryEnabled: Boolean = true,
    val batchSize: Int = 20,
    val timeoutInMs: Long = 30_000L,
    val requiresInternalFeatureFlagCheck: Boolean = false,
) {
    companion object {
        fun default(): TelemetryConfiguration = TelemetryConfiguration()
    }
}

/** Ways to shop and store pages (PrireTix). */
@Serializable
data class PrireTixConfiguration(
    val prireTixEnabled: Boolean = false,
    val storeLocatorUpdatesEnabled: Boolean = false,
)

/** Ads: the Privivan ad settings and where ads are placed. */
@Serializable
data class AdsConfiguration(
    val privivanAdsConfig: PrivivanAdsConfig = PrivivanAdsConfig(),
    val standaloneDealsHomeTopAd: Boolean = false,
    val adsInFlyers: Boolean = false,
)

/** Routing links through AppsFlyer OneLink. */
@Serializable
data class AppsFlyerTordaTecConfiguration(
    val appsFlyerBaseUrl: String = "",
    val appsFlyerTemplateId: String = "",
)
