/*
 * Reducer that selects the enum setting for one key: the matching triple's second element is the
 * enum class, its third is the current value, and the enum registry supplies all options.
 */
package app.debugmenu2

import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel.MutableConfigurationState
import kotlin.reflect.KClass

internal class EnumDataUpdate(
    private val viewModel: DefaultMutableConfigurationViewModel,
    private val key: String,
) : (MutableConfigurationState) -> MutableConfigurationState {
    override fun invoke(oldState: MutableConfigurationState): MutableConfigurationState {
        val mutableConfig =
            oldState.mutableConfigs.firstOrNull { it.first == key }
        // If no triple has the key, the null fails this cast and throws. Later lines depend on
        // this cast to use mutableConfig as non-null.
        val enumClass = mutableConfig?.second as KClass<out Any>
        // Stores the current value as a string inside EnumData and unchanged in the state's
        // selectedValues, with cloudConfig set to false.
        return oldState.copy(
            selectedEnum =
                DefaultMutableConfigurationViewModel.EnumData(
                    key = key,
                    enumClass = enumClass,
                    selectedValues = listOf(mutableConfig.third.toString()),
                    allValues =
                        viewModel.enumRegistry.getEnumValues(
                            mutableConfig.second,
                        ),
                    cloudConfig = false,
                ),
            selectedValues = listOf(requireNotNull(mutableConfig.third)),
        )
    }
}
