/*
 * Builds a DefaultAdImpressor for Koin, taking its one dependency, the AndroidImageResolver, from
 * the scope at call time and ignoring the parameters.
 */
package app.ads.di

import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.AndroidImageResolver
import com.caltano.platform.presentation.ads.DefaultAdImpressor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AdImpressorFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, _def: ParametersHolder): Any =
        DefaultAdImpressor(
            scope.get<AndroidImageResolver>(),
        )
}
