package app.debugmenu

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import com.caltano.platform.feature.debugmenu.compose.debugmenu.debugMenuScreenContent
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuViewState
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsViewState
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewState
import com.caltano.platform.feature.debugmenu.presentation.koin.AndroidDebugMenuViewModel

class DebugMenuContentBuilder(
    private val viewModel: AndroidDebugMenuViewModel,
    private val firstConfigState: MutableState<MutableConfigurationViewState>,
    private val secondConfigState: MutableState<MutableConfigurationViewState>,
    private val thirdConfigState: MutableState<MutableConfigurationViewState>,
    private val toolsState: MutableState<DebugToolsViewState>,
) : (LazyListIntervalContent, DebugMenuViewState) -> Unit {
    /**
     * Each state's value is read at the moment of the call, so the content matches the states
     * right then. The three configuration states are passed by position and must stay in
     * debugMenuScreenContent's parameter order.
     */
    override fun invoke(
        content: LazyListIntervalContent,
        viewState: DebugMenuViewState,
    ) = content.debugMenuScreenContent(
        viewModel.viewModel,
        viewState,
        firstConfigState.value,
        secondConfigState.value,
        thirdConfigState.value,
        toolsState.value,
    )
}
