/*
 * Builds an AndroidOkioFileProvider from the Context in the calling Koin scope; the parameters
 * holder is never read, which is why the unused-parameter warning is suppressed.
 */
package app.di.definitions4

import android.content.Context
import com.caltano.platform.data.telemetry.AndroidOkioFileProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
class OkioFileProviderDefinition : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): Any = AndroidOkioFileProvider(scope.get<Context>())
}
