/*
 * Koin definition that returns a new DefaultPhoneNumberFormatter. PlatformDiLambda registers it
 * under the PhoneNumberFormatter type, not under the concrete class.
 */
package app.core.di

import com.caltano.platform.util.phone.DefaultPhoneNumberFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PhoneNumberFormatterFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any = DefaultPhoneNumberFormatter()
}
