/*
 * Builds a state transform that toggles one option of the selected sealed-class config and exposes
 * that option's properties for editing. In multiselect mode the option is added or removed.
 * Otherwise it replaces the current selection, unless it is already the one chosen.
 */
package app.debugmenu2

import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel

internal class SealedClassSelectionToggler(
    private val value: String
) : (DefaultMutableConfigurationViewModel.MutableConfigurationState) -> DefaultMutableConfigurationViewModel.MutableConfigurationState {

    override fun invoke(state: DefaultMutableConfigurationViewModel.MutableConfigurationState): DefaultMutableConfigurationViewModel.MutableConfigurationState {

        // Throws IllegalArgumentException when no sealed class is selected, so selectedSealedClass
        // must be set before this runs.
        val old = requireNotNull(state.selectedSealedClass)
        val currentSelected = old.selectedValues
        val alreadySelected = value in currentSelected

        val updatedSelected =
            if (old.isMultiselect) {
                if (alreadySelected) {
                    currentSelected - value
                } else {
                    currentSelected + value
                }
            } else {
                // In single-select mode, choosing the current option keeps the list, so [A] with A
                // stays [A]; choosing B gives [B].
                if (alreadySelected) currentSelected else listOf(value)
            }

        val newSelectedSealedClass =
            DefaultMutableConfigurationViewModel.SealedClassData(
                configName = old.configName,
                sealedClassClass = old.sealedClassClass,
                selectedValues = updatedSelected,
                sealedClassValues = old.sealedClassValues,
                isMultiselect = old.isMultiselect
            )

        // updatedSealedClass is set to the toggled value even when that value was just removed; a
        // value missing from sealedClassValues gives an empty property list.
        return state.copy(
            selectedSealedClass = newSelectedSealedClass,
            updatedSealedClass =
                DefaultMutableConfigurationViewModel.UpdatedSealedClassData(
                    type = value,
                    properties = old.sealedClassValues[value] ?: emptyList()
                )
        )
    }
}
