/*
 * Supplies Koin definitions whose fixed caseIndex selects the product. Case 0 builds the
 * navigation configuration helper from the qualified navigation context, the context registry and
 * the set of context configs. Every other index builds the analytics interactor from the
 * install-id source and the logger.
 */
package app.cache.coil

import com.caltano.platform.analytics.AppInstallIdDataSource
import com.caltano.platform.domain.analytics.AnalyticsInteractorImpl
import com.caltano.platform.framework.compose.koin.navigationContextConfigsQualifier
import com.caltano.platform.framework.compose.koin.navigationContextQualifier
import com.caltano.platform.framework.compose.navigation.NavigationConfigurationHelper
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.navigation.DefaultNavigationContextRegistry
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NavigationHelperAndAnalyticsFactory(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
      when(caseIndex) {
        0 -> {
          // The navigation context is looked up by navigationContextQualifier and the configs by
          // navigationContextConfigsQualifier. Each lookup needs a matching qualified definition,
          // or it throws.
          NavigationConfigurationHelper(scope.get<NavigationContext>(navigationContextQualifier),
          scope.get<DefaultNavigationContextRegistry>(),
          scope.getSet(navigationContextConfigsQualifier))
        }
        else -> {
          AnalyticsInteractorImpl(scope.get<AppInstallIdDataSource>(),
          scope.get<DefaultSwiftlyLogger>())
        }
      }
}
