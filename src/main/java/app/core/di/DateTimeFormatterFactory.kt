/*
 * Koin definition that ignores its scope and parameters and creates a
 * DefaultMultiplatformDateTimeFormatter, registered once as a singleton.
 */
package app.core.di

import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DateTimeFormatterFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
      DefaultMultiplatformDateTimeFormatter()
}
