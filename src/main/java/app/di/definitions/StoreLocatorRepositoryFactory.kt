/*
 * Produces a RewardsPointsRoutesApi for caseIndex 0, and returns Unit for two Int arguments at
 * caseIndex 1. For any other index it assembles a DefaultStoreLocatorRepository from an
 * AndroidSwiftlyGeocoder and a DefaultStoreLocatorRemoteDataSource in the same scope. That data
 * source is requested by its concrete class, the same type built by the last branch of
 * IssuedRewardsApiFactories.
 */
package app.di.definitions

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.feature.storedirectory.data.AndroidSwiftlyGeocoder
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRemoteDataSource
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRepository
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsPointsRoutesApi
import kotlin.Unit
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions and a no-op callback, selected by caseIndex.
class StoreLocatorRepositoryFactory(val caseIndex: Int) : Function2<Any, Any, Any> {
    @Suppress("LongMethod")
    override fun invoke(first: Any, second: Any): Any {
        when (caseIndex) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Constructs the same API type with the same three dependencies as caseIndex 0 of
                // LoyaltyApiFactories.
                return RewardsPointsRoutesApi(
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
                // Non-Int arguments throw ClassCastException here, before Unit is returned.
                first as Int
                second as Int
                return Unit
            }

            else -> {
                val scope = first as Scope
                second as ParametersHolder
                // Both dependencies are requested by concrete class, so the scope must bind
                // AndroidSwiftlyGeocoder and DefaultStoreLocatorRemoteDataSource under exactly
                // those types, or get throws.
                return DefaultStoreLocatorRepository(
                    geocoder = scope.get(clazz = AndroidSwiftlyGeocoder::class, parameters = null),
                    remoteDataSource = scope.get(
                        clazz = DefaultStoreLocatorRemoteDataSource::class,
                        parameters = null,
                    ),
                )
            }
        }
    }
}
