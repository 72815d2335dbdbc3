/*
 * Reducer that returns a copy of the debug tools state in which only the service environment is
 * replaced by the given one.
 */
package app.debugmenu2

import com.caltano.platform.feature.debugmenu.presentation.DebugToolsState
import com.caltano.platform.framework.config.ServiceEnvironment

internal class SetEnvironmentUpdate(
    private val environment: ServiceEnvironment,
) : (DebugToolsState) -> DebugToolsState {
    override fun invoke(state: DebugToolsState): DebugToolsState =
        state.copy(serviceEnvironment = environment)
}
