/*
 * The change callback for a sealed class property text field. Each new value goes to the view
 * model as an intent keyed by the input's id, so the view model can tell which property changed.
 */
package app.debugmenu.config

import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewModel
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

/**
 * Forwards a changed sealed class property input value to the view model.
 */
internal class SealedPropertyInputHandler(
    private val viewModel: MutableConfigurationViewModel,
    private val inputState: SwiftlyTextInputViewState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onIntent(
            MutableConfigurationIntent.OnSealedClassPropertyInputChange(inputState.id, value),
        )
    }
}
