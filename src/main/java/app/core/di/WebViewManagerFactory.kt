/*
 * A Koin creation function that returns a new AndroidWebViewManager on each call. It is registered
 * as a factory, so every lookup gets its own instance.
 */
package app.core.di

import com.caltano.platform.util.AndroidWebViewManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class WebViewManagerFactory : Function2<@ParameterName(name = "it") Scope, @ParameterName(name = "p1") ParametersHolder, AndroidWebViewManager> {
    public override operator fun invoke(it: Scope, p1: ParametersHolder): AndroidWebViewManager =
            AndroidWebViewManager()
}
