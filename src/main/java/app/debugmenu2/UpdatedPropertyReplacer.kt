/*
 * Builds a state transform that sets the value of one property in the sealed-class data being
 * edited, keeping its type and the other properties.
 */
package app.debugmenu2

import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel
import com.caltano.platform.util.replaceItemMatching

internal class UpdatedPropertyReplacer(
    private val propertyName: String,
    private val newValue: Any?
) : (DefaultMutableConfigurationViewModel.MutableConfigurationState) -> DefaultMutableConfigurationViewModel.MutableConfigurationState {

    override fun invoke(state: DefaultMutableConfigurationViewModel.MutableConfigurationState): DefaultMutableConfigurationViewModel.MutableConfigurationState {
        // Throws IllegalArgumentException when no sealed class is being edited, so
        // SealedClassValueUpdater or SealedClassSelectionToggler must have run first. Entries
        // matched by FirstElementMatcher(propertyName) keep their first two elements and take
        // newValue as their third.
        requireNotNull(state.updatedSealedClass)
            .let { updatedSealedClass ->
                updatedSealedClass.properties.replaceItemMatching(
                    FirstElementMatcher(propertyName),
                    { it.copy(third = newValue) }
                ).let { replacedList ->
                    return state.copy(
                        updatedSealedClass =
                            DefaultMutableConfigurationViewModel.UpdatedSealedClassData(
                                type = updatedSealedClass.type,
                                properties = replacedList
                            )
                    )
                }
            }

    }
}
