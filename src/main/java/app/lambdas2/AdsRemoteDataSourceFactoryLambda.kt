/*
 * Case 0 passes two String arguments to the single-banner ad placement's default shown callback
 * and returns that result. Any other caseId treats the first argument as a Koin Scope and builds a
 * DefaultAdsRemoteDataSource from the configuration provider and DefaultApi that the scope
 * resolves.
 */
package app.lambdas2

import com.caltano.platform.data.ads.DefaultAdsRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.swiftlyservice.ads.api.DefaultApi
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import org.koin.core.scope.Scope

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class AdsRemoteDataSourceFactoryLambda(@JvmField val caseId: Int) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (caseId) {
            0 -> SwiftlyAdPlacementViewState.SingleBanner.defaultOnBannerShown(o as String, o1 as String)
            else -> {
                // The second argument is unused here, and each scope.get throws if the scope has
                // no matching definition.
                val scope = o as Scope
                DefaultAdsRemoteDataSource(
                    scope.get<AppConfigurationProvider>(),
                    scope.get<DefaultApi>(),
                )
            }
        }
    }
}
