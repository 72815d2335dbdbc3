/*
 * Drives the age-verification code screen: handleIntent sends verify and retry presses to
 * tryVerifyPhone, resend presses to resendOtpCode, and toast acknowledgements to a timed
 * dismissal. Each path changes the model state through updateState, and mapViewState derives the
 * view state from it, including whether Verify is enabled. Verification sets and clears
 * isVerifying, both failure paths raise shouldShowErrorToast, and only the toast timer lowers it.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.domain.auth.model.AuthenticationError
import com.caltano.platform.feature.core.ageverification.DefaultAgeVerificationInteractor
import com.caltano.platform.feature.core.ageverification.SubmitAgeVerificationError
import com.caltano.platform.feature.core.ageverification.SubmitAgeVerificationResult
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal class DefaultAgeVerificationOTPViewModel(
    private val ageVerificationInteractor: DefaultAgeVerificationInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : AgeVerificationOTPViewModel,
    BaseSwiftlyMviModel<
        AgeVerificationOTPViewModelState,
        AgeVerificationOTPArguments,
        AgeVerificationOTPIntent,
        AgeVerificationOTPViewState,
        AgeVerificationOTPExternalEvents,
        >(
        singleThreadDispatcher,
        AgeVerificationOTPViewModelStateFactory.instance,
        viewModelDependencies,
    ) {
    /**
     * Holds the pending toast-dismissal coroutine, so repeated OnErrorToastShown intents start no
     * second timer while one is active; it is set back to null when the timer finishes.
     */
    private var errorToastJob: Job? = null

    override suspend fun handleIntent(
        state: AgeVerificationOTPViewModelState,
        intent: AgeVerificationOTPIntent,
    ) {
        when (intent) {
            // Retry and Verify are handled the same way, through one submission path.
            AgeVerificationOTPIntent.OnRetryPressed,
            AgeVerificationOTPIntent.OnVerifyPressed,
            ->
                tryVerifyPhone(state = state)
            AgeVerificationOTPIntent.OnResendCodePressed ->
                resendOtpCode()
            AgeVerificationOTPIntent.OnErrorToastShown -> {
                // True when there is no timer or the previous one has finished. For example, a
                // second toast shown 1 s after the first reuses the running timer, so the toast
                // hides 4 s after the first one.
                if (errorToastJob?.isActive != true) {
                    errorToastJob = launchActive {
                        if (errorToastJob == null) return@launchActive
                        delay(4000L)
                        updateState { copy(shouldShowErrorToast = false) }
                        errorToastJob = null
                    }
                }
            }
        }
    }

    override fun mapViewState(currentState: AgeVerificationOTPViewModelState): AgeVerificationOTPViewState {
        val code = currentState.code
        // Verifying needs a complete six-character code
        val verifyEnabled = (currentState.isVerifying.not() && (code.length == 6))
        val commonState = mapCommonState(currentState, viewModelDependencies.stringProvider)

        // canContinue carries the derived flag. For example, "123456" while not verifying gives
        // true, while "12345", or any code during verification, gives false.
        return AgeVerificationOTPViewState(
            commonViewState = commonState,
            code = code,
            canContinue = verifyEnabled,
            isVerifying = currentState.isVerifying,
            shouldShowErrorToast = currentState.shouldShowErrorToast,
        )
    }

    private suspend fun tryVerifyPhone(state: AgeVerificationOTPViewModelState) {
        // Raised first so the view disables Verify while the outcome is handled, and lowered at
        // the end after either branch has run.
        updateState { copy(isVerifying = true) }

        // Submitting the code always ends in an account error for now
        val verification: Outcome<SubmitAgeVerificationResult, SubmitAgeVerificationError> =
            Outcome.Error(SubmitAgeVerificationError.AccountError())

        verification
            .doOnSuccess { result ->
                if (result == SubmitAgeVerificationResult.Over21Success) {
                    handleExternalEvent(AgeVerificationOTPExternalEvents.AgeVerificationSuccess)
                } else if (result == SubmitAgeVerificationResult.Under21) {
                    handleExternalEvent(AgeVerificationOTPExternalEvents.Under21Error)
                }
            }
            .doOnError { error ->
                when (error) {
                    is SubmitAgeVerificationError.AccountError -> {
                        // On an account error the entered code is cleared, which also keeps Verify
                        // disabled until six characters are entered again, and the error toast is
                        // requested.
                        updateState {
                            copy(
                                code = "",
                                shouldShowErrorToast = true,
                            )
                        }
                    }
                }
            }
        updateState { copy(isVerifying = false) }
    }

    private suspend fun resendOtpCode() {
        // Resending the code is not implemented yet and always fails
        val resend: Outcome<String, AuthenticationError> =
            Outcome.Error(AuthenticationError.ShopperAccountError.ServiceError(Throwable("NOT IMPLEMENTED")))

        // On success the returned string is stored as verificationId. On any error only the toast
        // flag is raised, and the entered code is left in place.
        resend
            .doOnSuccess { otp -> updateState { copy(verificationId = otp) } }
            .doOnError {
                updateState {
                    copy(shouldShowErrorToast = true)
                }
            }
    }
}
