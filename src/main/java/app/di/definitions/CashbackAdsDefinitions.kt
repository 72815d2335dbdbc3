/*
 * Builds one of three objects for a Koin scope: a wallet API, the ads interactor or the cashback
 * remote data source. The integer selector fixed at construction picks which one. Each invoke
 * resolves the constructor arguments from the scope at call time, so every dependency of the
 * chosen branch must already be resolvable there, or the get call fails. Several inputs are types
 * that the other definition classes here construct.
 */
package app.di.definitions

import com.caltano.platform.data.ads.DefaultAdsRepository
import com.caltano.platform.data.loyalty.wallet.DefaultWalletApi
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.ads.AdsBatchRequestMultiplexer
import com.caltano.platform.domain.ads.DefaultAdsInteractor
import com.caltano.platform.domain.analytics.AnalyticsInteractorImpl
import com.caltano.platform.domain.auth.DefaultShopperSegmentsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.data.cashback.DefaultCashbackRemoteDataSource
import com.caltano.platform.feature.data.cashback.DefaultCashbackWalletApi
import com.caltano.platform.feature.data.cashback.DefaultCashoutApi
import com.caltano.platform.feature.data.cashback.activity.DefaultCashbackActivityApi
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi
import com.caltano.platform.util.SystemTimeProvider

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The selector never changes, so one instance always yields the same kind of object. It is not
 * range-checked: any value other than 0 or 1, negatives included, falls to the cashback data
 * source branch.
 */
class CashbackAdsDefinitions(val selector: Int) : (Scope, ParametersHolder) -> Any? {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return when (selector) {
            // Selector 0 wraps the LoyaltyWalletRoutesApi that LoyaltyWalletDefinitions builds for
            // its selector 0.
            0 -> DefaultWalletApi(
                loyaltyWalletApi = scope.get<LoyaltyWalletRoutesApi>()
            )

            // Selector 1 resolves seven dependencies. The dispatcher is looked up under
            // backgroundDispatcherQualifier, so that qualifier must match the one its binding was
            // declared with.
            1 -> DefaultAdsInteractor(
                adsRepository = scope.get<DefaultAdsRepository>(),
                shopperSegmentsInteractor = scope.get<DefaultShopperSegmentsInteractor>(),
                coroutineDispatcher = scope.get<CoroutineDispatcher>(qualifier = backgroundDispatcherQualifier),
                systemTimeProvider = scope.get<SystemTimeProvider>(),
                adsBatchRequestMultiplexer = scope.get<AdsBatchRequestMultiplexer>(),
                shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
                analyticsInteractor = scope.get<AnalyticsInteractorImpl>(),
            )

            else -> DefaultCashbackRemoteDataSource(
                configurationProvider = scope.get<AppConfigurationProvider>(),
                cashbackWalletApi = scope.get<DefaultCashbackWalletApi>(),
                cashoutApi = scope.get<DefaultCashoutApi>(),
                cashbackActivityApi = scope.get<DefaultCashbackActivityApi>()
            )
        }
    }
}
