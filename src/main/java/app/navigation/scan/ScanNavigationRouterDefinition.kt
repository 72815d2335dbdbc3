/*
 * Koin definition for ScanNavigationRouter. It builds the router from the UI dispatcher, the
 * context switcher, the default router, the tracker and an empty navigation result. It then
 * registers a ProductsNavigationRouterProvider for the StartProductDetails event class.
 */
package app.navigation.scan

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationRouter
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ScanNavigationRouterDefinition: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, _def: ParametersHolder): Any =
        ScanNavigationRouter(
            scope.get<CoroutineDispatcher>(qualifier = uiDispatcherQualifier),
            scope.get<DefaultNavigationContextSwitcher>(),
            scope.get<DefaultTordaTecNavigationRouter>(),
            scope.get<ScreenNavigationTrackerImpl>(),
            EmptyNavigationResult,
        ).also {
            // Registration runs inside also, before the router is returned, so every caller
            // receives a router that already has this handler. The provider looks up the products
            // router only when it is invoked.
            it.registerNavigationHandler(
                ProductsNavigationStartEvent.StartProductDetails::class,
                ProductsNavigationRouterProvider(scope),
            )
        }
}
