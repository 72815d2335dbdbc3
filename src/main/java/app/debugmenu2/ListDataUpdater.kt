/*
 * Turns the state into one where the selected list config holds the given value, keeping its
 * config name and type.
 */
package app.debugmenu2

import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel

internal class ListDataUpdater(
    private val selectedValue: String
) : (DefaultMutableConfigurationViewModel.MutableConfigurationState) -> DefaultMutableConfigurationViewModel.MutableConfigurationState {
    override fun invoke(state: DefaultMutableConfigurationViewModel.MutableConfigurationState) =
        state.copy(
            selectedListClass = state.selectedListClass?.let {
                // A new ListData is built with the chosen value; if no list config is selected,
                // selectedListClass stays null and nothing changes.
                DefaultMutableConfigurationViewModel.ListData(
                    configName = it.configName,
                    type = it.type,
                    selectedValue = selectedValue
                )
            }
        )
}
