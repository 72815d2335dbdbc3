/*
 * Koin definitions picked by id. Branch 0 builds a VenmoUserNameValidator from the EmailValidator
 * and DefaultPhoneValidator found in the calling scope.
 */
package app.core.di

import com.caltano.platform.util.email.EmailValidator
import com.caltano.platform.util.phone.DefaultPhoneValidator
import com.caltano.platform.util.venmo.VenmoUserNameValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VenmoUserNameValidatorFactory(private val id: Int) : Function2<Any, Any, Any> {
  override fun invoke(`p1`: Any, `p2`: Any): Any {
    return when (id) {
      0 -> {
        val scope = `p1` as Scope
        val parameters = `p2` as ParametersHolder
        // Both dependencies are looked up by exact class with no qualifier, so each needs its own
        // unqualified registration under that class. Otherwise Koin fails when this validator is
        // first resolved.
        VenmoUserNameValidator(scope.get<EmailValidator>(), scope.get<DefaultPhoneValidator>())
      }
      else -> {
        val couponId = `p1` as String
        val clipState = `p2` as Boolean
        Unit
      }
    }
  }
}
