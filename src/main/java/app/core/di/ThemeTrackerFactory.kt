/*
 * A Koin creation function that builds an AndroidThemeTracker from the Context resolved in the
 * calling scope. A Context definition must therefore be reachable, or resolution throws.
 */
package app.core.di

import android.content.Context
import com.caltano.platform.util.theme.AndroidThemeTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ThemeTrackerFactory : Function2<@ParameterName(name = "it") Scope, @ParameterName(name = "p1") ParametersHolder, AndroidThemeTracker> {
    public override operator fun invoke(it: Scope, p1: ParametersHolder): AndroidThemeTracker =
            AndroidThemeTracker(it.get<Context>())
}
