/*
 * Picks one of two jobs by kind. Kind 0 calls the given emitter with pendingTelemetry. Any other
 * kind fills a Koin module with the ads data layer: an API client, two remote data sources told
 * apart by qualifiers, a repository, an in-memory local source and a pending telemetry source.
 * Each is a lazily created singleton built by a factory lambda or definition.
 */
package app.telemetry2

import app.di.support.AdsPlacementDataSourceDefinition
import app.di.support.AdsRepositoryFactory
import app.lambdas2.AdsApiFactoryLambda
import app.lambdas2.AdsRemoteDataSourceFactoryLambda
import app.lambdas2.KoinSingleLambda
import com.caltano.platform.data.ads.DefaultAdsRepository
import com.caltano.platform.data.ads.DefaultPendingTelemetryDataSource
import com.caltano.platform.data.ads.InMemoryAdsLocalDataSource
import com.caltano.platform.data.ads.koin.AdsDataIntoSetSingleLambda
import com.caltano.platform.di.clearablesQualifier
import com.caltano.platform.di.defaultAdsPlacementRemoteDataSourceQualifier
import com.caltano.platform.di.defaultAdsRemoteDataSourceQualifier
import com.caltano.platform.domain.ads.AdsRemoteDataSource
import com.caltano.platform.swiftlyservice.ads.api.DefaultApi
import org.koin.core.module.Module

class AdsModuleOrEmitter(private val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val emit = p1 as (String) -> Unit
            // The emitter returns Unit, which becomes the result of invoke.
            emit("pendingTelemetry")
        }

        else -> {
            val module = p1 as Module
            module.single<DefaultApi> { AdsApiFactoryLambda(1)(this, it) as DefaultApi }
            module.single<AdsRemoteDataSource>(defaultAdsRemoteDataSourceQualifier) {
                AdsRemoteDataSourceFactoryLambda(1)(this, it) as AdsRemoteDataSource
            }
            // Both AdsRemoteDataSource bindings have the same type, so resolving either one needs
            // its matching qualifier.
            module.single<AdsRemoteDataSource>(
                defaultAdsPlacementRemoteDataSourceQualifier,
                definition = AdsPlacementDataSourceDefinition(),
            )
            module.single<DefaultAdsRepository> { AdsRepositoryFactory()(this, it) as DefaultAdsRepository }
            module.single<InMemoryAdsLocalDataSource>(definition = AdsDataIntoSetSingleLambda(clearablesQualifier))
            // Both branches cast their argument; passing the wrong type for the kind throws a
            // ClassCastException.
            module.single<DefaultPendingTelemetryDataSource> { KoinSingleLambda(1)(this, it) as DefaultPendingTelemetryDataSource }
            Unit
        }
    }
}
