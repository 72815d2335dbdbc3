/*
 * Builds the objects behind Koin definitions. Each instance is a function of a Koin scope and its
 * parameters, and its kind picks the concrete type that invoke constructs. Each branch pulls every
 * constructor dependency from the given scope with get, using qualifiers where one type has
 * several definitions, so each of those dependencies must already be defined or resolution fails.
 * ServicesModuleInitializer registers kinds 0 and 3 as singleton definitions.
 */
package app.di5

import com.caltano.platform.data.search.impl.DefaultSearchHistoryRepository
import com.caltano.platform.di.authorizedFlowStartEventQualifier
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.feature.core.search.DefaultSearchHistoryInteractor
import com.caltano.platform.feature.identity.presentation.navigation.DeleteAccountNavigationRouter
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppersAddressApi
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions, selected by [kind].
 */
class ServiceFactories(val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The parameters holder is never read, so each branch depends only on what the scope provides.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Any kind other than 0, 1 or 2 falls to the last branch. ServicesModuleInitializer's
        // ServiceFactories(3), or a value such as 7 or -1, yields a ShoppersAddressApi built with
        // the shopper-account AuthorizedRequester.
        return when (kind) {
            // Kind 0 takes the dispatcher registered under backgroundDispatcherQualifier, not an
            // unqualified CoroutineDispatcher.
            0 -> DefaultAppRatingInteractor(
                configurationProvider = scope.get<AppConfigurationProvider>(),
                couponsInteractor = scope.get<DefaultCouponsInteractor>(),
                settingsInteractor = scope.get<DefaultSettingsInteractor>(),
                rewardsInteractor = scope.get<DefaultRewardsInteractor>(),
                timeProvider = scope.get<SystemTimeProvider>(),
                dispatcher = scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier)
            )
            // Arguments are passed by position, so their order must match the constructor's
            // parameter order.
            1 -> DefaultSearchHistoryInteractor(
                scope.get<DefaultSearchHistoryRepository>(),
                scope.get<ShopperAccountInteractor>()
            )
            2 -> {
                // Kind 2 resolves its dependencies into locals first, so Koin is asked for them in
                // this order rather than in the constructor's argument order; this dispatcher is
                // the UI one.
                val dispatcher = scope.get<CoroutineDispatcher>(uiDispatcherQualifier)
                val navigationContextSwitcher = scope.get<DefaultNavigationContextSwitcher>()
                val tordaTecNavigationRouter = scope.get<DefaultTordaTecNavigationRouter>()
                val screenNavigationTracker = scope.get<ScreenNavigationTrackerImpl>()
                val authorizedFlowStartEvent = scope.get<ExternalEvent>(authorizedFlowStartEventQualifier)
                DeleteAccountNavigationRouter(
                    screenNavigationTracker = screenNavigationTracker,
                    authorizedFlowStartEvent = authorizedFlowStartEvent,
                    navigationContextSwitcher = navigationContextSwitcher,
                    tordaTecNavigationRouter = tordaTecNavigationRouter,
                    coroutineDispatcher = dispatcher
                )
            }
            else -> ShoppersAddressApi(
                authorizedRequester = scope.get<AuthorizedRequester>(shopperAccountAuthorizedRequesterQualifier),
                swiftlyHttpClient = scope.get<SwiftlyHttpClient>(),
                errorHandler = scope.get<ErrorHandler>()
            )
        }
    }
}
