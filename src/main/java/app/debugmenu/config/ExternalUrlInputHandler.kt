/*
 * The change callback for the external URL text field. Each new value is wrapped in an intent
 * tagged with the id of the bottom sheet's URL input and sent to the view model.
 */
package app.debugmenu.config

import com.caltano.platform.feature.debugmenu.presentation.ExternalUrlBottomSheetContent
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewModel

/**
 * Forwards a changed external URL input value to the view model.
 */
internal class ExternalUrlInputHandler(
    private val viewModel: MutableConfigurationViewModel,
    private val content: ExternalUrlBottomSheetContent,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onIntent(
            MutableConfigurationIntent.OnExternalUrlInputChanged(content.urlInput.id, value),
        )
    }
}
