/*
 * Gives Koin the app's AndroidEnvironmentSwitcher by reading the value of
 * App.environmentSwitcherLazy, ignoring the scope and any parameters passed.
 */
package app.environment

import com.caltano.platform.app.sdk.AndroidEnvironmentSwitcher
import com.caltano.salfs.App
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidEnvironmentSwitcherFactory(
    private val app: App,
) : Function2<Scope, ParametersHolder, AndroidEnvironmentSwitcher> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AndroidEnvironmentSwitcher {
        return app.environmentSwitcherLazy.value
    }

}
