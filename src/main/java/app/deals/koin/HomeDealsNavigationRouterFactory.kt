package app.deals.koin

import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.deals.presentation.navigation.DealsHomeNavigationResult
import com.caltano.platform.feature.deals.presentation.navigation.HomeDealsNavigationRouter
import com.caltano.platform.feature.deals.presentation.navigation.RestrictedDealsStart
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import deals.di.SecondaryNavigationRouterProvider
import deals.di.TertiaryNavigationRouterProvider
import com.caltano.platform.feature.deals.presentation.home.DealsHomeExternalEvent

/** Builds the home deals router, reporting Dismissed when its flow ends (the deals module passes 1). */
class HomeDealsNavigationRouterFactory(private val kind: Int) : (Scope, ParametersHolder) -> HomeDealsNavigationRouter {
    override fun invoke(scope: Scope, holder: ParametersHolder): HomeDealsNavigationRouter =
        HomeDealsNavigationRouter(
            scope.get<CoroutineDispatcher>(uiDispatcherQualifier),
            scope.get<DefaultNavigationContextSwitcher>(),
            scope.get<DefaultTordaTecNavigationRouter>(),
            scope.get<ScreenNavigationTrackerImpl>(),
            DealsHomeNavigationResult.Dismissed,
        ).apply {
            // The restricted deals' tile starts the age check as this router's child (its success comes back to
            // processChildNavigationResult); a passed age check starts the restricted deals flow as the next child.
            registerNavigationHandler(DealsHomeExternalEvent.DidSelectRestrictedDeals::class, SecondaryNavigationRouterProvider(scope))
            registerNavigationHandler(RestrictedDealsStart::class, TertiaryNavigationRouterProvider(scope))
        }
}
