/*
 * Turns a serve response into a map of ad placements, using the Privivan ads timing defaults from
 * the data source's configuration provider. When invoked, it casts its argument to the response,
 * converts every placement with those four timing values, and indexes the results by key.
 */
package app.data.callbacks

import com.caltano.platform.data.ads.DefaultAdsPlacementRemoteDataSource
import com.caltano.platform.data.ads.ext.toSwiftlyAdPlacements
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PrivivanAdsConfig
import com.caltano.platform.swiftlyservice.ads.model.AdPlacementServeOutput

public class AdPlacementsByIdMapper(
    public val `$dataSource`: DefaultAdsPlacementRemoteDataSource
) : Function1<Any?, Any?> {
    /**
     * associateBy keeps the last placement for a repeated key. So several non-banner placements,
     * or banners with no data or no id, leave only one entry under the empty key.
     */
    override fun invoke(p1: Any?): Any? {
        val response: AdPlacementServeOutput = p1 as AdPlacementServeOutput
        // The configuration is read on each call, so current values apply. The cast throws if the
        // provider is any other implementation.
        val config: PrivivanAdsConfig =
            (`$dataSource`.configurationProvider as AppConfigurationProviderImpl)
                .adsConfiguration.privivanAdsConfig
        // Placements keyed by banner placement id; non-banner placements get an empty key
        return response.toSwiftlyAdPlacements(defaultAutoRefreshIntervalInSeconds =
                config.autoRefreshIntervalInSeconds, defaultMultiRequestTimeoutInSeconds =
                config.multiRequestTimeoutInSeconds, defaultInterstitialRequestTimeoutInSeconds =
                config.interstitialRequestTimeoutInSeconds,
                defaultInterstitialAutoCollapseTimeoutInSeconds =
                config.interstitialAutoCollapseTimeoutInSeconds).associateBy(keySelector = { it ->
                (it as? SwiftlyAdPlacement.SwiftlyBannerAd)?.bannerAdData?.placementId.orEmpty() })
    }
}
