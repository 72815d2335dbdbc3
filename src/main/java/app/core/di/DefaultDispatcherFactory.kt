/*
 * Koin definition that ignores its arguments and returns the shared Dispatchers.Default pool for
 * background work.
 */
package app.core.di

import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultDispatcherFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any = Dispatchers.Default
}
