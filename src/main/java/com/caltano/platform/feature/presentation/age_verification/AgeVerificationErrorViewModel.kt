/*
 * Builds the age verification error screen on the shared MVI base. Its model state holds only the
 * common state, which the factory starts empty. mapViewState turns that common state into view
 * state through the string provider. The one intent, AcknowledgeClicked, is answered by emitting
 * SelectedAcknowledge, so whatever comes next is decided by the listener for that event.
 * AndroidAgeVerificationErrorViewModel wraps the shared model for Android.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The screen shown when the age check cannot go on; acknowledging it ends the flow.
 */
interface AgeVerificationErrorViewModel : ScreenViewModel<
    Any,
    AgeVerificationErrorIntent,
    AgeVerificationErrorViewState,
    AgeVerificationErrorExternalEvents,
    >

class AndroidAgeVerificationErrorViewModel(viewModel: AgeVerificationErrorViewModel) :
    MviViewModelWrapper<Any, AgeVerificationErrorIntent, AgeVerificationErrorViewState, AgeVerificationErrorExternalEvents>(viewModel)

sealed interface AgeVerificationErrorIntent {
    data object AcknowledgeClicked : AgeVerificationErrorIntent
}

sealed class AgeVerificationErrorExternalEvents : ExternalEvent {
    data object SelectedAcknowledge : AgeVerificationErrorExternalEvents()
}

data class AgeVerificationErrorModelState(override val commonState: CommonState) : StateCommon {
    /**
     * Lets the base swap in a new common state while the data class copy keeps everything else; it
     * returns Any as the StateCommon contract declares.
     */
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}

object AgeVerificationErrorModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = AgeVerificationErrorModelState(CommonState())
}

/**
 * commonScreenViewState defaults to a fresh CommonScreenViewState, so mapViewState only supplies
 * the common view state.
 */
data class AgeVerificationErrorViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
) : ScreenViewState<AgeVerificationErrorViewState>

/**
 * The dispatcher, the factory and the dependencies all go to the base class, and the dependencies
 * are also kept here for their string provider.
 */
class DefaultAgeVerificationErrorViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<
    AgeVerificationErrorModelState,
    Any,
    AgeVerificationErrorIntent,
    AgeVerificationErrorViewState,
    AgeVerificationErrorExternalEvents,
    >(
    singleThreadDispatcher,
    AgeVerificationErrorModelStateFactory,
    viewModelDependencies,
), AgeVerificationErrorViewModel {

    override fun mapViewState(currentState: AgeVerificationErrorModelState): AgeVerificationErrorViewState =
        AgeVerificationErrorViewState(commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider))

    override suspend fun handleIntent(state: AgeVerificationErrorModelState, intent: AgeVerificationErrorIntent) {
        when (intent) {
            // No state changes: the tap is only forwarded as an external event, and the when needs
            // one branch because the sealed interface has one intent.
            AgeVerificationErrorIntent.AcknowledgeClicked ->
                handleExternalEvent(AgeVerificationErrorExternalEvents.SelectedAcknowledge)
        }
    }
}
