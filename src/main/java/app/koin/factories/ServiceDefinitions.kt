/*
 * Exposes four Koin definition bodies through one class that indexes a file-private list. Each
 * invoke looks up the lambda by the stored index and runs it against the given scope, ignoring the
 * parameters holder. Dependencies are fetched from the scope on every call and nothing is cached
 * here, so sharing of results depends on how each definition is registered.
 */
package app.koin.factories

import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.identity.presentation.navigation.SignUpNavigationResult
import com.caltano.platform.feature.identity.presentation.navigation.SignUpNavigationRouter
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.scan.DefaultScanInteractor
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.navigation.NavigationContextHandlerManager
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.federatedcontent.api.RetailerManagedLandingPagesApi
import com.caltano.platform.util.koin.getSet
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions, selected by [index]: 0 the scan interactor, 1 the navigation context handler
 * manager, 2 the sign-up router, 3 the retailer landing pages API.
 */
class ServiceDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any? {
    /**
     * Any index outside 0..3 throws IndexOutOfBoundsException here rather than at construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = definitions[index](scope, parameters)
}

/**
 * Entry order must match the indexes documented on the class. Entry 1 gathers every handler bound
 * under navigationContextHandlersQualifier into a set, and entry 3 passes the error handler as a
 * named argument.
 */
private val definitions: List<Function2<Scope, ParametersHolder, Any?>> = listOf(
        { scope, _ ->
            DefaultScanInteractor(scope.get<DefaultProductsRepository>())
        },
        { scope, _ ->
            NavigationContextHandlerManager(scope.getSet(navigationContextHandlersQualifier))
        },
        { scope, _ ->
            val dispatcher = scope.get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier)
            // Each lookup throws if the scope cannot resolve the type, so a missing binding
            // surfaces when this router is first built.
            val switcher = scope.get<DefaultNavigationContextSwitcher>()
            val tracker = scope.get<ScreenNavigationTrackerImpl>()
            val router = scope.get<DefaultTordaTecNavigationRouter>()
            // Arguments go in as dispatcher, switcher, router, tracker, which differs from the
            // resolution order above. SignUpNavigationResult.Dismissed is passed as a fixed final
            // argument.
            SignUpNavigationRouter(dispatcher,
                switcher, router, tracker, SignUpNavigationResult.Dismissed)
        },
        { scope, _ ->
            RetailerManagedLandingPagesApi(scope.get<AuthorizedRequester>(qualifier = shopperAccountAuthorizedRequesterQualifier),
                scope.get<SwiftlyHttpClient>(), errorHandler = scope.get<ErrorHandler>())
        },
    )
