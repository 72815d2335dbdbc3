/*
 * Acts as a one-argument function over a serve response. It casts the input, looks up the ads
 * settings through the data source, and passes them with searchTerm to the single-placement
 * conversion.
 */
package app.data.callbacks

import com.caltano.platform.data.ads.DefaultAdsPlacementRemoteDataSource
import com.caltano.platform.data.ads.ext.toSwiftlyAdPlacement
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PrivivanAdsConfig
import com.caltano.platform.swiftlyservice.ads.model.AdPlacementServeOutput

/**
 * Maps a serve response to a single placement, its banners carrying searchTerm. The timing settings
 * come from the Privivan ads configuration read on each call.
 */
public class SingleAdPlacementMapper(
    public val `$dataSource`: DefaultAdsPlacementRemoteDataSource,
    public val searchTerm: String?
) : Function1<Any?, Any?> {
    /**
     * A null argument or one of another type makes the cast throw.
     */
    override fun invoke(p1: Any?): Any? {
        val response: AdPlacementServeOutput = p1 as AdPlacementServeOutput
        // The cast requires the provider to be an AppConfigurationProviderImpl; any other
        // implementation throws.
        val config: PrivivanAdsConfig =
            (`$dataSource`.configurationProvider as AppConfigurationProviderImpl)
                .adsConfiguration.privivanAdsConfig
        // Unlike the by-id mapper, this returns one placement, not a map keyed by placement id,
        // and a null searchTerm is passed through as it is.
        return response.toSwiftlyAdPlacement(searchTerm = searchTerm,
                autoRefreshIntervalInSeconds = config.autoRefreshIntervalInSeconds,
                multiRequestTimeoutInSeconds = config.multiRequestTimeoutInSeconds,
                interstitialRequestTimeoutInSeconds = config.interstitialRequestTimeoutInSeconds,
                interstitialAutoCollapseTimeoutInSeconds =
                config.interstitialAutoCollapseTimeoutInSeconds)
    }
}
