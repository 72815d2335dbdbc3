package app.debugmenu.config

import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewModel

/**
 * Forwards a changed list config input value to the view model.
 */
internal class ListConfigInputHandler(
    private val viewModel: MutableConfigurationViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Unlike the other handlers, this intent carries no input key, only the raw value as
        // typed.
        viewModel.onIntent(
            MutableConfigurationIntent.OnListConfigInputChanged(value),
        )
    }
}
