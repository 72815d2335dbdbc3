package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.domain.auth.model.AuthenticationError
import com.caltano.platform.feature.core.ageverification.DefaultAgeVerificationInteractor
import com.caltano.platform.feature.core.ageverification.SubmitAgeVerificationError
import com.caltano.platform.feature.core.ageverification.SubmitAgeVerificationResult
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Drives the OTP entry screen for age verification, turning intents into state updates and
 * external events.
 */
internal class DefaultAgeVerificationOTPViewModel(
    private val ageVerificationInteractor: DefaultAgeVerificationInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : AgeVerificationOTPViewModel,
    BaseSwiftlyMviModel(
        singleThreadDispatcher = singleThreadDispatcher,
        stateFactory = AgeVerificationOTPViewModelStateFactory,
        viewModelDependencies = viewModelDependencies,
    ) {
    private var errorToastJob: Job? = null

    override suspend fun handleIntent(
        state: ModelState,
        intent: Intent,
    ) {
        // Both casts throw if the base model passes any other state or intent type.
        state as AgeVerificationOTPViewModelState
        when (intent as AgeVerificationOTPIntent) {
            AgeVerificationOTPIntent.OnRetryPressed,
            AgeVerificationOTPIntent.OnVerifyPressed,
            ->
                tryVerifyPhone(state = state)
            AgeVerificationOTPIntent.OnResendCodePressed ->
                resendOtpCode()
            AgeVerificationOTPIntent.OnErrorToastShown -> {
                // Only one hide timer runs at a time, so repeated toast-shown intents do not
                // restart the four-second delay.
                if (errorToastJob?.isActive != true) {
                    errorToastJob = launchActive {
                        // Returns without hiding the toast if errorToastJob is still null when the
                        // body starts.
                        if (errorToastJob == null) return@launchActive
                        delay(4000L)
                        updateState { copy(shouldShowErrorToast = false) }
                        // Clearing the job lets the next toast-shown intent start a new timer.
                        errorToastJob = null
                    }
                }
            }
        }
    }

    override fun mapViewState(currentState: ModelState): ViewState {
        currentState as AgeVerificationOTPViewModelState

        val code = currentState.code
        // Verifying needs a complete six-character code
        val verifyEnabled = (currentState.isVerifying.not() && (code.length == 6))
        val commonState = this.mapCommonState(currentState, viewModelDependencies.commonState)

        return AgeVerificationOTPViewState(
            commonState = commonState,
            code = code,
            verifyEnabled = verifyEnabled,
            isVerifying = currentState.isVerifying,
            shouldShowErrorToast = currentState.shouldShowErrorToast,
        )
    }

    override fun onAttached(args: Arguments?) {
        // Fails for null or any other argument type.
        super.onAttached(args as AgeVerificationOTPArguments)
    }

    private suspend fun tryVerifyPhone(state: AgeVerificationOTPViewModelState) {
        // This makes verifyEnabled false in mapViewState.
        updateState { copy(isVerifying = true) }

        // Submitting the code always ends in an account error for now
        val verification: Outcome<SubmitAgeVerificationResult, SubmitAgeVerificationError> =
            Outcome.Error(SubmitAgeVerificationError.AccountError())

        verification
            .doOnSuccess { result ->
                if (result == SubmitAgeVerificationResult.Over21Success) {
                    // Results other than these two send no event.
                    handleExternalEvent(AgeVerificationOTPExternalEvents.AgeVerificationSuccess)
                } else if (result == SubmitAgeVerificationResult.Under21) {
                    handleExternalEvent(AgeVerificationOTPExternalEvents.Under21Error)
                }
            }
            .doOnError { error ->
                when (error) {
                    is SubmitAgeVerificationError.AccountError -> {
                        // An empty code keeps verify disabled until six characters are entered
                        // again.
                        updateState {
                            copy(
                                code = "",
                                shouldShowErrorToast = true,
                            )
                        }
                    }
                }
            }
    }

    private suspend fun resendOtpCode() {
        // Resending the code is not implemented yet and always fails
        val resend: Outcome<String, AuthenticationError> =
            Outcome.Error(AuthenticationError.ShopperAccountError.ServiceError(Throwable("NOT IMPLEMENTED")))

        resend
            .doOnSuccess { otp -> updateState { copy(verificationId = otp) } }
            .doOnError {
                updateState {
                    copy(shouldShowErrorToast = true)
                }
            }
    }
}
