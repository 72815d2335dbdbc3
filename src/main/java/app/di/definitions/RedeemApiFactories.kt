/*
 * Supplies one of three results from a single invoke. Index 0 gives a RewardsRedeemRoutesApi,
 * index 1 gives an Int-argument callback that returns Unit, and any other index gives a store
 * autocomplete remote data source. The autocomplete branch reads the app configuration first and
 * then chooses between a Google Places source and the default source. Which type comes back
 * therefore depends on the configuration at the moment Koin calls this definition.
 */
package app.di.definitions

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.feature.storedirectory.data.googleplaces.GooglePlacesNativeSdk
import com.caltano.platform.feature.storedirectory.data.googleplaces.GooglePlacesRemoteDataSource
import com.caltano.platform.feature.storedirectory.data.source.DefaultStoreAutoCompleteRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.StoreAutoCompleteBackend
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRedeemRoutesApi
import kotlin.Unit
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions and a no-op callback, selected by caseIndex.
class RedeemApiFactories(val caseIndex: Int) : Function2<Any, Any, Any> {
    @Suppress("LongMethod")
    override fun invoke(first: Any, second: Any): Any {
        when (caseIndex) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                return RewardsRedeemRoutesApi(
                    authorizedRequester = scope.get(
                        qualifier = shopperAccountAuthorizedRequesterQualifier,
                        clazz = AuthorizedRequester::class,
                        parameters = null,
                    ),
                    httpClient = scope.get(clazz = SwiftlyHttpClient::class, parameters = null),
                    errorHandler = scope.get(clazz = ErrorHandler::class, parameters = null),
                )
            }

            1 -> {
                // Both arguments must be Int; the branch does nothing else with them.
                first as Int
                second as Int
                return Unit
            }

            else -> {
                // Every caseIndex other than 0 and 1 lands here.
                val scope = first as Scope
                // The holder is only type-checked; nothing from it feeds the choice of backend.
                second as ParametersHolder
                // The configured backend decides which autocomplete source is used.
                return when (
                    scope.get<AppConfigurationProvider>(clazz = AppConfigurationProvider::class, parameters = null)
                        .sdkConfiguration.storeAutoCompleteBackend
                ) {
                    // Only the GooglePlaces backend looks up GooglePlacesNativeSdk in the scope.
                    // Any other backend value falls to DefaultStoreAutoCompleteRemoteDataSource,
                    // which is built with no dependencies at all.
                    StoreAutoCompleteBackend.GooglePlaces -> GooglePlacesRemoteDataSource(
                        googlePlacesNativeSdk = scope.get(clazz = GooglePlacesNativeSdk::class, parameters = null),
                    )

                    else -> DefaultStoreAutoCompleteRemoteDataSource()
                }
            }
        }
    }
}
