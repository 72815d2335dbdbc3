/*
 * Drives a login screen in which intents check the email and password lengths, start an
 * asynchronous login through the interactor and raise external events on success or back
 * navigation. State is held in SampleModelState and changed through updateState, and mapViewState
 * derives the view state from it. Each attach resets the inputs, error and progress flag and keeps
 * the common state.
 */
package com.caltano.platform.framework.mvi.sample

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.CoroutineDispatcher

class DefaultSampleViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val sampleInteractor: DefaultSampleInteractor
) : BaseSwiftlyMviModel<SampleModelState, Arguments?, SampleIntent, SampleViewState, SampleExternalEvent>(
        singleThreadDispatcher = singleThreadDispatcher,
        modelStateFactory = SampleModelStateFactory.INSTANCE,
        dependencies = viewModelDependencies
    ) {

    /**
     * Define the initial state of the view each time it's [onAttached]
     */
    override fun onAttached(arguments: Arguments?) {

        // Each attach clears the inputs, error and progress flag and keeps the previous common state.
        updateState {
            SampleModelState(
                email = "",
                password = "",
                loginInProgress = false,
                error = null,
                commonState = it.commonState
            )
        }
    }

    /**
     * Handle an [intent] by mutating the [state]
     *
     * Long running operations are started with [launchAttached]
     */
    override suspend fun handleIntent(state: SampleModelState, intent: SampleIntent) {

        when (intent) {

            SampleIntent.OnLoginSelected -> {

                // Email is checked first, so an email of "abc" (length 3) reports EmailTooShort
                // whatever the password; both values need at least four characters to pass.
                if (state.email.length <= 3) {
                    updateState {
                        it.copy(error = LoginError.EmailTooShort)
                    }
                } else if (state.password.length <= 3) {
                    updateState {
                        it.copy(error = LoginError.ShortPassword)
                    }
                } else {

                    // Prevents a second concurrent login, judged by the state captured when this
                    // intent was handled.
                    if (!state.loginInProgress) {

                        launchAttached {

                            // Runs inside the launched coroutine, so progress shows and the old
                            // error clears before the slow interactor call.
                            updateState {
                                it.copy(
                                    loginInProgress = true,
                                    error = null,
                                )
                            }

                            // Uses the email from the captured state, not the latest one; the
                            // interactor waits, then fails only for "invalid".
                            when (val result = sampleInteractor.login(state.email)) {
                                is Outcome.Error -> {
                                    updateState {
                                        it.copy(error = result.error as LoginError)
                                    }
                                }
                                is Outcome.Success -> {
                                    handleExternalEvent(SampleExternalEvent.DidLoginSucceed(state.email))
                                }
                            }

                            // Runs after either outcome, so the button leaves Progress whether
                            // login failed or succeeded.
                            updateState {
                                it.copy(
                                    loginInProgress = false
                                )
                            }
                        }
                    }
                }
            }

            SampleIntent.OnErrorAcknowledged -> {
                updateState {
                    it.copy(
                        error = null
                    )
                }
            }

            SampleIntent.OnBackSelected -> {
                handleExternalEvent(SampleExternalEvent.DidCancelLogin)
            }
        }

    }

    /**
     * Map the [state] to the view state
     */
    override fun mapViewState(
        state: SampleModelState
    ): SampleViewState {

        return SampleViewState(
            emailInputState = TextInputState.Normal(
                text = state.email
            ),
            passwordInputState = TextInputState.Normal(
                text = state.password
            ),
            errorText = state.error?.let {
                TextState.Error(text = it.text)
            },
            loginButton = when {
                state.loginInProgress -> ButtonState.Progress
                state.loginInProgress.not()
                        && state.email.length > 3
                        && state.password.length > 3 -> ButtonState.Enabled
                else -> ButtonState.Disabled
            },
            commonState = mapCommonState(state, viewModelDependencies.stringProvider)
        )
    }
}
