/*
 * Supplies Koin definition bodies for the tenant forgot-password flow and the TordaTec navigation
 * router. Each invoke builds a new object from arguments looked up in the scope it is given. The
 * router's matcher, context switcher, logger and handler set must therefore all be bound there
 * before this runs.
 */
package app.di6

import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.DefaultTenantForgotPasswordViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.navigation.DeeplinkMatcher
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.util.koin.getSet
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body picked by iIndex: 0 builds a DefaultTordaTecNavigationRouter, any other
 * value a DefaultTenantForgotPasswordViewModel.
 */
internal class TenantForgotPasswordFactoryDefinitions(
    private val iIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    /**
     * Lookups happen on each call, so the router gets whichever tordaTec handlers are bound in the
     * scope at that moment.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        // The index is fixed at construction, and a wrong value does not fail here. Any value
        // other than 0 returns the view model instead of the router.
        return when (iIndex) {
            // The router receives every handler bound under tordaTecHandlerQualifier as one set
            // via getSet; the other dependencies are single bindings resolved from scope.
            0 -> DefaultTordaTecNavigationRouter(
                configurationProvider = scope.get<AppConfigurationProvider>(),
                deeplinkMatcher = scope.get<DeeplinkMatcher>(),
                navigationContextSwitcher = scope.get<DefaultNavigationContextSwitcher>(),
                tordaTecHandlers = scope.getSet(tordaTecHandlerQualifier),
                logger = scope.get<DefaultSwiftlyLogger>(),
            )
            else -> DefaultTenantForgotPasswordViewModel(
                shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
                viewModelDependencies = scope.get<ViewModelDependencies>(),
                singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            )
        }
    }
}
