/*
 * Registers three singletons through one Function2 class whose caseId chooses what it builds: 0
 * builds a FlyerRoutesApi on the user-context requester, 1 builds a banner-list interactor over a
 * qualified set, and any other value builds a telemetry logger on the analytics dispatcher. The
 * instances can be cast to Definition because a Koin Definition is a function of Scope and
 * ParametersHolder.
 */
package app.di.definitions

import com.caltano.platform.di.analyticsDispatcherQualifier
import com.caltano.platform.di.userContextRequesterQualifier
import com.caltano.platform.domain.bannerlist.DefaultBannerListFeatureInteractor
import com.caltano.platform.feature.core.bannerlist.koin.bannerListInteractorsQualifier
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.log.SlogTelemetryLogger
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.FlyerRoutesApi
import com.caltano.platform.util.koin.getSet
import com.caltano.platform.util.koin.set
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

@Suppress("UNCHECKED_CAST")
val MultiDefinitionModule = module {
    single<FlyerRoutesApi>(definition = MultiDefinitionFactory(0) as Definition<FlyerRoutesApi>)
    set(bannerListInteractorsQualifier)
    // Case 1 reads getSet with the same bannerListInteractorsQualifier that set declares just
    // above. The interactor receives getSet's result for that qualifier when it is first resolved.
    single<DefaultBannerListFeatureInteractor>(definition = MultiDefinitionFactory(1) as Definition<DefaultBannerListFeatureInteractor>)
    // caseId 2 falls into the else branch. Any id other than 0 or 1 would build the same logger.
    single<SlogTelemetryLogger>(definition = MultiDefinitionFactory(2) as Definition<SlogTelemetryLogger>)
}

// caseId selects which of the three definitions this instance creates
class MultiDefinitionFactory(val caseId: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = with(scope) {
        when (caseId) {
            0 -> {
                // This qualifier selects the user-context requester. TaxonomyApi and the inline
                // route APIs in these modules use the shopper-account requester instead.
                val userContextRequester = get<AuthorizedRequester>(
                    qualifier = userContextRequesterQualifier
                )
                // The cast throws ClassCastException if the bound AppConfigurationProvider is not
                // AppConfigurationProviderImpl. The base URL is read from its service environment
                // configuration.
                FlyerRoutesApi(
                    requester = userContextRequester,
                    client = get<SwiftlyHttpClient>(),
                    handler = get<ErrorHandler>(),
                    baseUrl = (get<AppConfigurationProvider>() as AppConfigurationProviderImpl)
                        .serviceEnvironmentConfiguration.baseUrl
                )
            }
            1 -> DefaultBannerListFeatureInteractor(
                getSet(bannerListInteractorsQualifier)
            )
            else -> SlogTelemetryLogger(
                get<CoroutineDispatcher>(analyticsDispatcherQualifier)
            )
        }
    }
}
