/*
 * Builds a LocalAnonymousStoreDataSource for Koin from the scope's AndroidSwiftlySettingsFactory.
 * It also adds each instance it creates to the set bound under the qualifier given at
 * construction. This makes the instance reachable both directly and through that set.
 */
package com.caltano.platform.feature.identity.data.koin

import com.caltano.platform.feature.identity.data.LocalAnonymousStoreDataSource
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.koin.getSet
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class LocalAnonymousStoreDataSourceSingle(val qualifier: StringQualifier) :
  Function2<Scope, ParametersHolder, LocalAnonymousStoreDataSource> {
  /**
   * Every call constructs a new data source and adds it to the qualifier's set before returning
   * it.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): LocalAnonymousStoreDataSource =
      parametersOf().let {
        LocalAnonymousStoreDataSource(scope.get<AndroidSwiftlySettingsFactory>())
            .also {
              // Registers the instance in the multibinding set for this qualifier
              scope.getSet<LocalAnonymousStoreDataSource>(qualifier).add(it)
            }
      }
}
