/*
 * Immutable record of the age verification details form: the entered personal and address fields,
 * the chosen birth date, the picker limit, and flags for help, errors, loading and prefill.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import kotlinx.datetime.LocalDate

data class AgeVerificationDetailsModelState(
    override val commonState: CommonState,
    val name: String,
    val surname: String,
    val dateOfBirth: LocalDate?,
    val phone: String,
    val zipCode: String,
    val streetAddress: String,
    val city: String,
    val state: String,
    val maxDate: Long,
    val showHelpCarousel: Boolean,
    val validationErrors: Set<Any>,
    val shouldShowErrorToast: Boolean,
    val shouldShowLoadingIndicator: Boolean,
    val shouldLoadInitialFormValues: Boolean
): StateCommon {
    /**
     * Returns a copy with only the common state replaced, so every form field carries over
     * unchanged.
     */
    override fun copyCommon(commonState: CommonState): Any {
        return copy(commonState = commonState)
    }
}
