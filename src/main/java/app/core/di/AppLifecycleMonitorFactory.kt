/*
 * A Koin creation function that builds a new AndroidAppLifecycleMonitor on each call and ignores
 * the scope and parameters. CoreServicesModuleFunction binds it as a singleton, so Koin calls it
 * once and caches the result.
 */
package app.core.di

import com.caltano.platform.util.AndroidAppLifecycleMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class AppLifecycleMonitorFactory : Function2<@ParameterName(name = "it") Scope, @ParameterName(name = "p1") ParametersHolder, AndroidAppLifecycleMonitor> {
    public override operator fun invoke(it: Scope, p1: ParametersHolder): AndroidAppLifecycleMonitor =
            AndroidAppLifecycleMonitor()
}
