package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.config.ExternalUrl
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.util.Quadruple
import kotlin.reflect.KClass

class DefaultMutableConfigurationViewModel : MutableConfigurationViewModel {

    data class MutableConfigurationState(
        override val commonState: CommonState,
        val mutableConfigs: List<Quadruple<String, KClass<*>, Any?, KClass<*>>>,
        val type: MutableConfigurationType,
        val selectedExternalUrl: ExternalUrlData?,
        val selectedEnum: EnumData<*>?,
        val selectedValues: List<Any>,
        val selectedSealedClass: SealedClassData?,
        val updatedSealedClass: UpdatedSealedClassData?,
        val selectedListClass: ListData?,
        val hidden: Boolean,
    ) : StateCommon {
        /**
         * Returns a copy with only commonState replaced, so the type, hidden flag and every
         * selected or updated field carry over unchanged.
         */
        override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
    }

    data class ExternalUrlData(
        val configName: String,
        val selectedValue: ExternalUrl?,
    )

    /**
     * selectedValues holds Strings rather than T, so it is kept apart from the typed enumValues.
     */
    data class EnumData<T>(
        val configName: String,
        val enumClass: KClass<*>,
        val selectedValues: List<String>,
        val enumValues: List<T>,
        val isMultiselect: Boolean,
    )

    /**
     * Each String key maps to its own list of triples, and the third element of a triple may be
     * null.
     */
    data class SealedClassData(
        val configName: String,
        val sealedClassClass: KClass<*>,
        val selectedValues: List<String>,
        val sealedClassValues: Map<String, List<Triple<String, KClass<*>, Any?>>>,
        val isMultiselect: Boolean,
    )

    data class UpdatedSealedClassData(
        val type: String,
        val properties: List<Triple<String, KClass<*>, Any?>>,
    )

    data class ListData(
        val configName: String,
        val type: KClass<*>,
        val selectedValue: String?,
    )
}
