/*
 * Builds the starting state for the details form: every text field is empty, there is no birth
 * date, all flags are off, there are no validation errors and the common state is fresh.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import kotlinx.datetime.Clock

object AgeVerificationDetailsModelStateFactory: ModelStateFactory {
    override fun initialModelState(): ModelState {
        val commonState = CommonState()
        // Latest selectable date: 7670 days (21 years) before now
        val maxDate =
            Clock.System.now()
                .toEpochMilliseconds() - 662_688_000_000L
        // maxDate is computed once, in epoch milliseconds, so it stays fixed for the life of this
        // state; a null dateOfBirth marks that no date has been chosen yet.
        return AgeVerificationDetailsModelState(
            commonState = commonState,
            name = "",
            surname = "",
            dateOfBirth = null,
            zipCode = "",
            phone = "",
            city = "",
            streetAddress = "",
            state = "",
            maxDate = maxDate,
            showHelpCarousel = false,
            validationErrors = emptySet(),
            shouldShowErrorToast = false,
            shouldShowLoadingIndicator = false,
            shouldLoadInitialFormValues = false
        )
    }
}
