package app.debugmenu.config

import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewModel
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

/**
 * Forwards a changed text input value, keyed by the input's label, to the view model.
 */
class InputChangeHandler(
    private val viewModel: MutableConfigurationViewModel,
    private val inputState: SwiftlyTextInputViewState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The intent is keyed by label, not id, so two inputs sharing a label send intents that
        // cannot be told apart.
        viewModel.onIntent(
            MutableConfigurationIntent.OnInputChange(inputState.label, value),
        )
    }
}
