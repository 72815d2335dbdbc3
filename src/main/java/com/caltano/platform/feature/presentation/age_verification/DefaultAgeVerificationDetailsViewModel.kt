/*
 * Drives the age verification details form in an MVI loop. The base model hands each intent, with
 * the current model state, to handleIntent, which changes state through updateState. mapViewState
 * then turns each model state into the view state the screen renders, including whether submit is
 * enabled and the formatted date of birth. A submit shows a loading indicator, then either emits
 * an external event for an over-21 or under-21 result or raises the error toast flag. After the
 * screen reports the toast as shown, a single timer clears that flag, and hideToastJob is the only
 * state kept outside the model state.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.core.ageverification.DefaultAgeVerificationInteractor
import com.caltano.platform.feature.core.ageverification.SubmitAgeVerificationError
import com.caltano.platform.feature.core.ageverification.SubmitAgeVerificationResult
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.date.DateFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class DefaultAgeVerificationDetailsViewModel(
    shopperAccountInteractor: ShopperAccountInteractor,
    private val ageVerificationInteractor: DefaultAgeVerificationInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<
    AgeVerificationDetailsModelState,
    Any,
    AgeVerificationDetailsIntent,
    AgeVerificationDetailsViewState,
    AgeVerificationDetailsExternalEvents,
    >(
    singleThreadDispatcher,
    AgeVerificationDetailsModelStateFactory,
    viewModelDependencies,
), AgeVerificationDetailsViewModel {

    /**
     * Holds the pending hide-toast timer so that repeated toast-shown intents start at most one
     * timer at a time.
     */
    private var hideToastJob: Job? = null

    /**
     * Called for each model state, so the submit check and the date formatting are recomputed
     * every time rather than stored.
     */
    override fun mapViewState(currentState: AgeVerificationDetailsModelState): AgeVerificationDetailsViewState {
        val commonState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        val submitButtonEnabled = shouldEnableSubmission(currentState)
        val viewState = AgeVerificationDetailsViewState(
            commonViewState = commonState,
            name = currentState.name,
            surname = currentState.surname,
            dateOfBirthDisplayString = currentState.dateOfBirth?.run {
                // Formats the date with the full-month, two-digit-day, full-year pattern; a null
                // date of birth falls through to an empty display string.
                viewModelDependencies.formatters.dateTimeFormatter.format(this, DateFormat.FullMonthDoubleDigitDayFullYear)
            } ?: "",
            dateOfBirth = currentState.dateOfBirth,
            phone = currentState.phone,
            zipCode = currentState.zipCode,
            streetAddress = currentState.streetAddress,
            city = currentState.city,
            state = currentState.state,
            submitButtonEnabled = submitButtonEnabled,
            validationErrors = currentState.validationErrors,
            maxDate = currentState.maxDate,
            showHelpCarousel = currentState.showHelpCarousel,
            shouldShowErrorToast = currentState.shouldShowErrorToast,
            shouldShouldLoadingIndicator = currentState.shouldShowLoadingIndicator,
            shouldLoadInitialFormValues = currentState.shouldLoadInitialFormValues,
        )
        return viewState
    }

    /**
     * Phone is not checked, so it is optional for submission. For example, every required field
     * filled but one entry in validationErrors still gives false.
     */
    private fun shouldEnableSubmission(
        state: AgeVerificationDetailsModelState,
    ): Boolean {
        return state.validationErrors.isEmpty()
                && state.name.isNotBlank()
                && state.surname.isNotBlank()
                && state.dateOfBirth != null
                && state.streetAddress.isNotBlank()
                && state.city.isNotBlank()
                && state.state.isNotBlank()
                && state.zipCode.isNotBlank()
    }

    override suspend fun handleIntent(state: AgeVerificationDetailsModelState, intent: AgeVerificationDetailsIntent) {
        when (intent) {
            AgeVerificationDetailsIntent.SubmitClicked -> {
                // Rechecks the same rule the button uses, so a submit intent that arrives while
                // the form is incomplete does nothing and never shows the loader.
                if(shouldEnableSubmission(state).not()) return
                updateState { copy(shouldShowLoadingIndicator = true) }

                // Submission always resolves to an account error.
                val submissionOutcome: Outcome<SubmitAgeVerificationResult, SubmitAgeVerificationError> =
                    Outcome.Error(SubmitAgeVerificationError.AccountError())
                submissionOutcome
                    .doOnSuccess {
                        // The loader is cleared before branching, so it is hidden on every success
                        // result.
                        updateState { copy(shouldShowLoadingIndicator = false) }
                        when(it) {
                            SubmitAgeVerificationResult.Over21Success -> {
                                handleExternalEvent(
                                    AgeVerificationDetailsExternalEvents.AgeVerificationSuccess
                                )
                            }
                            SubmitAgeVerificationResult.Under21 -> {
                                handleExternalEvent(
                                    AgeVerificationDetailsExternalEvents.Under21Error
                                )
                            }
                        }

                    }
                    .doOnError {
                        // The loader is cleared first, so it goes away even though the error path
                        // only sets the toast flag afterwards.
                        updateState { copy(shouldShowLoadingIndicator = false) }
                        when(it) {
                            is SubmitAgeVerificationError.AccountError -> {
                                updateState {
                                    copy(shouldShowErrorToast = true)
                                }

                            }
                        }
                    }
            }
            AgeVerificationDetailsIntent.OnErrorToastShown -> {
                // A timer that is still running is left alone, so a repeated toast-shown intent
                // does not extend or restart the four-second window.
                if(hideToastJob?.isActive == true) return
                hideToastJob = launchActive {
                    hideToastJob?.let {
                        // Keeps the error toast up for 4000 ms before the flag is reset.
                        delay(4000)
                        updateState {
                            copy(shouldShowErrorToast = false)
                        }
                        // Clearing the reference lets the next shown toast start a fresh timer.
                        hideToastJob = null
                    }
                }
            }

            AgeVerificationDetailsIntent.ShowHelpClicked -> {
                updateState {
                    copy(showHelpCarousel = true)
                }
            }
            AgeVerificationDetailsIntent.DismissHelpClicked -> {
                updateState {
                    copy(showHelpCarousel = false)
                }
            }
            // Once the screen has filled its fields from state, the flag is turned off so later
            // state updates do not overwrite what the user typed.
            AgeVerificationDetailsIntent.InitialFormDataLoaded -> {
                updateState {
                    copy(shouldLoadInitialFormValues = false)
                }
            }
        }
    }
}
