/*
 * Koin definition that builds a SettingsLocalDataSource from the AndroidSwiftlySettingsFactory and
 * SystemTimeProvider resolved in scope. It records the instance in the Clearable set chosen by
 * qualifier and returns it.
 */
package com.caltano.platform.data.auth.koin

import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class SettingsLocalDataSourceDefinition(
    val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
      scope: Scope,
      ph: ParametersHolder,
    ): Any =
        parametersOf().let {
            val instance = SettingsLocalDataSource(
                                                    scope.get<AndroidSwiftlySettingsFactory>(),
                                                    scope.get<SystemTimeProvider>())
            // The Clearable type argument means SettingsLocalDataSource must implement Clearable
            // for this to compile; the set and the caller hold the same instance.
            scope.getSet<Clearable>(qualifier).add(instance)
            instance
        }
}
