/*
 * Supplies Koin definition bodies for the auth navigation graph. One class has Koin's (Scope,
 * ParametersHolder) -> Any definition shape, and the index fixed at construction picks what each
 * call builds: 0 a context registerer, 1 an AuthNavigationRouter, any other value a ComponentsApi.
 * Every dependency is looked up in the scope passed to invoke, and each call constructs a new
 * object.
 */
package app.di6

import com.caltano.platform.di.authorizedFlowStartEventQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationRouter
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.navigation.DefaultNavigationContextRegisterer
import com.caltano.platform.navigation.DefaultNavigationContextRegistry
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.federatedcontent.api.ComponentsApi
import com.caltano.platform.util.koin.getSet
import com.caltano.platform.di.prireTixNavigationRouterQualifier
import com.caltano.platform.di.scanNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each registered definition needs its own instance with the intended index, because any index
 * other than 0 or 1, negatives included, falls through to the ComponentsApi branch.
 */
internal class AuthNavigationFactoryDefinitions(
    private val iIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        return when (iIndex) {
            // Takes every handler bound under navigationContextHandlersQualifier as one set
            // through getSet, along with the single registry binding.
            0 -> DefaultNavigationContextRegisterer(
                navigationContextRegistry = scope.get<DefaultNavigationContextRegistry>(),
                navigationContextHandlers = scope.getSet(navigationContextHandlersQualifier),
            )
            // The scan and prireTix routers are passed as lambdas, so they are looked up in the
            // scope only when the router calls them, not while it is built. The qualifiers pick
            // the UI dispatcher and the authorized-flow event from among other bindings of the
            // same types.
            1 -> AuthNavigationRouter(
                coroutineDispatcher = scope.get<CoroutineDispatcher>(uiDispatcherQualifier),
                navigationContextSwitcher = scope.get<DefaultNavigationContextSwitcher>(),
                tordaTecNavigationRouter = scope.get<DefaultTordaTecNavigationRouter>(),
                screenNavigationTracker = scope.get<ScreenNavigationTrackerImpl>(),
                authorizedFlowStartEvent = scope.get<ExternalEvent>(authorizedFlowStartEventQualifier),
                appConfigurationProvider = scope.get<AppConfigurationProvider>(),
                scanNavigationRouterProvider = { scope.get<BaseNavigationRouter>(scanNavigationRouterQualifier) },
                prireTixRouterProvider = { scope.get<BaseNavigationRouter>(prireTixNavigationRouterQualifier) },
            )
            else -> ComponentsApi(
                authorizedRequester = scope.get<AuthorizedRequester>(
                    shopperAccountAuthorizedRequesterQualifier,
                ),
                httpClient = scope.get<SwiftlyHttpClient>(),
                errorHandler = scope.get<ErrorHandler>(),
            )
        }
    }
}
