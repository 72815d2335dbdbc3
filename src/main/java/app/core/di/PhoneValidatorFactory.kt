/*
 * Koin definitions picked by id. Branch 0 ignores scope and parameters and returns a new
 * DefaultPhoneValidator. PlatformDiLambda registers that validator under its concrete class, which
 * is the type VenmoUserNameValidatorFactory asks for.
 */
package app.core.di

import com.caltano.platform.util.phone.DefaultPhoneValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PhoneValidatorFactory(private val id: Int) : Function2<Any, Any, Any> {
  override fun invoke(`p1`: Any, `p2`: Any): Any {
    return when (id) {
      0 -> {
        val scope = `p1` as Scope
        val parameters = `p2` as ParametersHolder
        DefaultPhoneValidator()
      }
      else -> {
        val couponId = `p1` as String
        val clipState = `p2` as Boolean
        Unit
      }
    }
  }
}
