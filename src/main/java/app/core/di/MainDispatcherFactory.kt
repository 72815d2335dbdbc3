/*
 * Koin definition that ignores its arguments and returns Dispatchers.Main, registered under
 * uiDispatcherQualifier as a singleton.
 */
package app.core.di

import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MainDispatcherFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any = Dispatchers.Main
}
