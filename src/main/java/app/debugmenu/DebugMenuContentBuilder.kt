/*
 * Fills a lazy list with the debug menu screen by passing the view model and the current values of
 * four held states to debugMenuScreenContent. Because the class is itself a function of the list
 * scope and the menu view state, it can be handed wherever such a builder lambda is expected.
 */
package app.debugmenu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.caltano.platform.feature.debugmenu.compose.debugmenu.debugMenuScreenContent
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuViewModel
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuViewState
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsViewState
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewState
import com.caltano.platform.feature.debugmenu.presentation.koin.AndroidDebugMenuViewModel

internal class DebugMenuContentBuilder(
    private val viewModel: AndroidDebugMenuViewModel,
    private val firstConfigState: State<MutableConfigurationViewState>,
    private val secondConfigState: State<MutableConfigurationViewState>,
    private val thirdConfigState: State<MutableConfigurationViewState>,
    private val toolsState: State<DebugToolsViewState>,
) : (LazyListScope, DebugMenuViewState) -> Unit {
    override fun invoke(
        content: LazyListScope,
        viewState: DebugMenuViewState,
    ) = content.debugMenuScreenContent(
        viewModel.viewModel as DebugMenuViewModel,
        viewState,
        firstConfigState.value,
        secondConfigState.value,
        thirdConfigState.value,
        toolsState.value,
    )
}
