/*
 * Koin definition that ignores its arguments and creates a PhoneInputNormalizer, which
 * PlatformDiLambda registers as a root-scope singleton.
 */
package app.core.di

import com.caltano.platform.util.phone.PhoneInputNormalizer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PhoneInputNormalizerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any = PhoneInputNormalizer()
}
