/*
 * Ignores the string it receives and sends the share sheet demo click intent to the component
 * library home view model.
 */
package app.componentlibrary.demo

import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeIntent
import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeViewModel

class ShareSheetDemoClickAction(
    private val viewModel: ComponentLibraryHomeViewModel,
) : (String) -> Unit {
    override fun invoke(unused: String) {
        viewModel.onIntent(ComponentLibraryHomeIntent.OnShareSheetDemoClicked)
    }
}
