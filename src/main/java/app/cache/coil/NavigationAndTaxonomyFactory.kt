/*
 * Supplies Koin definitions whose fixed caseIndex selects the product. Case 0 builds the main
 * navigation event handler from the set of handlers registered under
 * navigationEventHandlersQualifier. Every other index builds the taxonomy remote data source from
 * the taxonomy API and the configuration provider.
 */
package app.cache.coil

import com.caltano.platform.feature.data.taxonomy.DefaultTaxonomyRemoteDataSource
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.navigation.MainNavigationEventHandler
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NavigationAndTaxonomyFactory(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, holder: ParametersHolder): Any =
      when(caseIndex) {
        0 -> {
          // The handler receives every handler in that qualified set, gathered by getSet.
          MainNavigationEventHandler(scope.getSet(navigationEventHandlersQualifier))
        }
        else -> {
          DefaultTaxonomyRemoteDataSource(scope.get<TaxonomyApi>(),
          scope.get<AppConfigurationProvider>())
        }
      }
}
