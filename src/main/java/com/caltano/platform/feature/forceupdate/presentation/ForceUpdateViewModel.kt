package com.caltano.platform.feature.forceupdate.presentation

import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

interface ForceUpdateViewModel : ScreenViewModel<
    ForceUpdateArguments,
    ForceUpdateIntent,
    ForceUpdateViewState,
    ForceUpdateExternalEvent,
    >

class AndroidForceUpdateViewModel(viewModel: ForceUpdateViewModel) : MviViewModelWrapper<
    ForceUpdateArguments,
    ForceUpdateIntent,
    ForceUpdateViewState,
    ForceUpdateExternalEvent,
    >(viewModel)

/**
 * The update the screen asks for: the version to reach and whether it may be skipped.
 */
data class ForceUpdateArguments(val updateDetails: ForceUpdate) : Arguments

sealed class ForceUpdateIntent : Intent {
    data object OnConfirmClicked : ForceUpdateIntent()

    data object OnSkipClicked : ForceUpdateIntent()
}

sealed class ForceUpdateExternalEvent : ExternalEvent {
    /** The user chose to update: the router opens the app market. */
    data object DidConfirm : ForceUpdateExternalEvent()

    /** The user skipped a soft update: the router ends the flow. */
    data object DidSkip : ForceUpdateExternalEvent()
}

internal object ForceUpdateModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = ForceUpdateModelState(
        commonState = CommonState(),
        updateDetails = null,
    )
}
