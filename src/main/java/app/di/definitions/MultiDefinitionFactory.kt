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
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.dsl.module

val MultiDefinitionModule = module {
    single<FlyerRoutesApi> {
        // FlyerRoutesApi uses the user-context requester, not the shopper-account one that
        // TaxonomyApi uses.
        val userContextRequester = get<AuthorizedRequester>(
            qualifier = userContextRequesterQualifier
        )
        // Same cast as for TaxonomyApi: any provider other than AppConfigurationProviderImpl
        // throws here.
        FlyerRoutesApi(
            requester = userContextRequester,
            client = get<SwiftlyHttpClient>(),
            handler = get<ErrorHandler>(),
            baseUrl = (get<AppConfigurationProvider>() as AppConfigurationProviderImpl)
                .serviceEnvironmentConfiguration.baseUrl
        )
    }
    single<DefaultBannerListFeatureInteractor> {
        // getSet gathers the definitions registered under bannerListInteractorsQualifier into one
        // set.
        DefaultBannerListFeatureInteractor(
            getSet(bannerListInteractorsQualifier)
        )
    }
    single<SlogTelemetryLogger> {
        // Takes the dispatcher registered under analyticsDispatcherQualifier, not an unqualified
        // CoroutineDispatcher.
        SlogTelemetryLogger(
            get<CoroutineDispatcher>(analyticsDispatcherQualifier)
        )
    }
}
