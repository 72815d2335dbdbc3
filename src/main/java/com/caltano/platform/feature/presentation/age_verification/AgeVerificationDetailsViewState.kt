/*
 * Screen-facing form of the details state: it mirrors the model fields and adds a birth date
 * display string and a submit-enabled flag, neither of which the model state stores.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import kotlinx.datetime.LocalDate

/**
 * commonScreenViewState defaults to a new CommonScreenViewState, so callers need to pass only the
 * common view state and the form values.
 */
data class AgeVerificationDetailsViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val name: String,
    val surname: String,
    val dateOfBirthDisplayString: String,
    val dateOfBirth: LocalDate?,
    val phone: String,
    val zipCode: String,
    val streetAddress: String,
    val city: String,
    val state: String,
    val submitButtonEnabled: Boolean,
    val validationErrors: Set<Any>,
    val maxDate: Long,
    val showHelpCarousel: Boolean,
    val shouldShowErrorToast: Boolean,
    val shouldShouldLoadingIndicator: Boolean,
    val shouldLoadInitialFormValues: Boolean
): ScreenViewState<AgeVerificationDetailsViewState>
