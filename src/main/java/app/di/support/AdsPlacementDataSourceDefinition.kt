/*
 * Koin definition that builds DefaultAdsPlacementRemoteDataSource from the app configuration
 * provider and two API clients resolved from the scope.
 */
package app.di.support

import com.caltano.platform.data.ads.DefaultAdsPlacementRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.swiftlyservice.ads.api.DefaultApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdsPlacementDataSourceDefinition : Function2<Scope, ParametersHolder, DefaultAdsPlacementRemoteDataSource> {
    /**
     * Both clients are named DefaultApi in different packages; the segment client is written fully
     * qualified because the import already binds DefaultApi to the ads package.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DefaultAdsPlacementRemoteDataSource =
        DefaultAdsPlacementRemoteDataSource(
            configurationProvider = scope.get<AppConfigurationProvider>(),
            adsApi = scope.get<DefaultApi>(),
            segmentApi = scope.get<com.caltano.platform.swiftlyservice.adsegments.api.DefaultApi>(),
        )
}
