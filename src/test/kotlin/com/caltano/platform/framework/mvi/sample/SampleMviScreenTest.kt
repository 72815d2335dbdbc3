/*
 * Drives the sample login view model through a refused login, an acknowledged error and a back
 * press. Every result is read from its view-state flow or its external-event flow, never from a
 * return value.
 */
package com.caltano.platform.framework.mvi.sample

import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** J49: the framework's sample MVI login screen. */
class SampleMviScreenTest {

    @Test
    fun aTooShortEmailIsRefusedWithItsError_theErrorIsAcknowledged_andBackCancelsTheLogin() = runBlocking {
        // The view model gets its own single-thread dispatcher, separate from the runBlocking
        // thread. So each check below waits on a flow with first instead of reading the state
        // right after the intent.
        val viewModel = DefaultSampleViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            ViewModelDependencies(stub(), stub(), Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl()),
            DefaultSampleInteractor(),
        )
        // If a flow never emits the awaited value, the test fails after 5,000 ms instead of
        // hanging.
        withTimeout(5_000) {
            viewModel.onAttached(null)
            viewModel.onIntent(SampleIntent.OnLoginSelected)
            // No email is entered before login, so the login is expected to be refused as too
            // short. first suspends until the first state that carries an error.
            val refused = viewModel.viewStateFlow.first { it.errorText != null }
            assertEquals(TextState.Error(LoginError.EmailTooShort.text), refused.errorText)
            assertEquals(ButtonState.Disabled, refused.loginButton)

            // Acknowledging must clear the error, which the next line waits for.
            viewModel.onIntent(SampleIntent.OnErrorAcknowledged)
            viewModel.viewStateFlow.first { it.errorText == null }

            // Back shows up as a one-off external event, not as a state change.
            viewModel.onIntent(SampleIntent.OnBackSelected)
            assertEquals(SampleExternalEvent.DidCancelLogin, viewModel.externalEvents.first())
        }
    }
}
