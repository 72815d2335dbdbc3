/*
 * Koin definition that ignores its scope and parameters and returns a new AndroidLanguageFormatter
 * each time it is invoked.
 */
package app.core.di

import com.caltano.platform.util.android.AndroidLanguageFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LanguageFormatterFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any = AndroidLanguageFormatter()
}
