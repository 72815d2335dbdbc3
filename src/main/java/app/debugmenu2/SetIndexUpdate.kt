/*
 * Reducer that returns a copy of the debug menu state with its selected top tab index set.
 */
package app.debugmenu2

import com.caltano.platform.feature.debugmenu.presentation.DebugMenuModelState

internal class SetIndexUpdate(
    private val index: Int,
) : (DebugMenuModelState) -> DebugMenuModelState {
    override fun invoke(state: DebugMenuModelState): DebugMenuModelState =
        state.copy(selectedTopTabIndex = index)
}
