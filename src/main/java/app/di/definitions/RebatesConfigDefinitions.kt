/*
 * Builds, by selector, the clipped-rebates route API, the cashback activity API or a
 * RemoteConfigSourceManager for a Koin scope. The third branch is the only one here that tolerates
 * missing bindings. It probes the scope for two optional remote config sources and passes on
 * whichever are present, ranked by priority.
 */
package app.di.definitions

import com.caltano.platform.app.external.AndroidFirebaseRemoteConfigSource
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.feature.data.cashback.activity.DefaultCashbackActivityApi
import com.caltano.platform.framework.config.PrioritizedConfigSource
import com.caltano.platform.framework.config.RemoteConfigSourceManager
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActivityRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesClippedRoutesApi
import com.caltano.platform.telemetry.external.DefaultAmplitudeRemoteConfigSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RebatesConfigDefinitions(val selector: Int) : (Scope, ParametersHolder) -> Any? {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return when (selector) {
            0 -> RebatesClippedRoutesApi(
                authorizedRequester = scope.get<AuthorizedRequester>(
                    qualifier = shopperAccountAuthorizedRequesterQualifier
                ),
                swiftlyHttpClient = scope.get<SwiftlyHttpClient>(),
                errorHandler = scope.get<ErrorHandler>(),
                requiresAuthentication = true
            )

            // Selector 1 wraps RebatesActivityRoutesApi. The result is the
            // DefaultCashbackActivityApi that CashbackAdsDefinitions feeds into its cashback data
            // source.
            1 -> DefaultCashbackActivityApi(
                rebatesActivityRoutesApi = scope.get<RebatesActivityRoutesApi>()
            )

            else -> {
                // The Amplitude source gets priority 2 and the Firebase source priority 1. With
                // both bound, the list sorts to Amplitude then Firebase. With only Firebase bound
                // it holds just Firebase, and with neither the manager receives an empty list.
                val configSources = mutableListOf<PrioritizedConfigSource>()
                // getOrNull returns null instead of throwing when no definition exists, so an
                // absent source is skipped rather than failing the whole build.
                scope.getOrNull<DefaultAmplitudeRemoteConfigSource>(null, null)?.let { ampConfig ->
                    configSources.add(PrioritizedConfigSource(ampConfig, 2))
                }
                scope.getOrNull<AndroidFirebaseRemoteConfigSource>(null, null)?.let { fbConfig ->
                    configSources.add(PrioritizedConfigSource(fbConfig, 1))
                }

                // Highest priority source is consulted first
                RemoteConfigSourceManager(
                    configSources.sortedByDescending { it.priority }.map { it.source }
                )
            }
        }
    }
}
