/*
 * Reducer that changes only the display type of the selected external URL and keeps its other
 * fields.
 */
package app.debugmenu2

import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel.ExternalUrlData
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel.MutableConfigurationState
import com.caltano.platform.framework.config.DisplayType
import com.caltano.platform.framework.config.ExternalUrl

internal class ExternalUrlDisplayTypeUpdate(
    private val displayType: DisplayType,
) : (MutableConfigurationState) -> MutableConfigurationState {
    override fun invoke(oldState: MutableConfigurationState): MutableConfigurationState {
        // Copies the selected value with the new type, or builds a new ExternalUrl when there is
        // no selected value.
        val newExternalUrl =
            oldState.selectedExternalUrl?.selectedValue
                ?.copy(displayType = displayType)
                ?: ExternalUrl(
                    url = "",
                    displayType = displayType,
                )

        // When selectedExternalUrl is null, the result stays null, so a URL built for that case is
        // not stored.
        return oldState.copy(
            selectedExternalUrl =
                oldState.selectedExternalUrl?.copy(
                    selectedValue = newExternalUrl,
                ),
        )
    }
}
