/*
 * Puts ForceUpdateArguments into model state on attach, then maps that state to the screen's view
 * state and maps the two button intents to external events. The update details live only in
 * ForceUpdateModelState. onAttached copies them in, handleIntent reads them when skipping, and
 * mapViewState reads their type to choose the description and whether a skip button exists. Until
 * onAttached runs, the details are null, so the state maps as a hard update and a skip records
 * nothing.
 */
package com.caltano.platform.feature.forceupdate.presentation

import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdateType
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyLogoType
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Drives the force update screen: Update sends DidConfirm (the router opens the app market), Skip
 * remembers the skipped version and sends DidSkip. Only a soft update shows the Skip button.
 */
class DefaultForceUpdateViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val forceUpdateInteractor: DefaultForceUpdateInteractor,
) : BaseSwiftlyMviModel<
        ForceUpdateModelState,
        ForceUpdateArguments,
        ForceUpdateIntent,
        ForceUpdateViewState,
        ForceUpdateExternalEvent,
    >(
    singleThreadDispatcher,
    ForceUpdateModelStateFactory,
    viewModelDependencies,
),
    ForceUpdateViewModel {

    override fun onAttached(arguments: ForceUpdateArguments) {
        super.onAttached(arguments)
        // Stores the update so that later intents and view-state mapping can reach it;
        // handleIntent and mapViewState read it only from the state.
        updateState { copy(updateDetails = arguments.updateDetails) }
    }

    /**
     * Both branches end in handleExternalEvent, and the when expression's value is the function's
     * result.
     */
    override suspend fun handleIntent(state: ForceUpdateModelState, intent: ForceUpdateIntent) = when (intent) {
        ForceUpdateIntent.OnConfirmClicked -> handleExternalEvent(ForceUpdateExternalEvent.DidConfirm)
        ForceUpdateIntent.OnSkipClicked -> {
            // Skipped once, this version isn't offered again.
            state.updateDetails?.let { forceUpdateInteractor.skipSoftUpdate(it) }
            // DidSkip is sent even when updateDetails is null, in which case no version is
            // recorded as skipped.
            handleExternalEvent(ForceUpdateExternalEvent.DidSkip)
        }
    }

    override fun mapViewState(currentState: ForceUpdateModelState): ForceUpdateViewState {
        val strings = viewModelDependencies.stringProvider
        // Only ForceUpdateType.Soft counts as soft. Null details (not yet attached) or any other
        // type give the hard description and a null cancelButton.
        val isSoft = currentState.updateDetails?.type == ForceUpdateType.Soft
        return ForceUpdateViewState(
            commonViewState = mapCommonState(currentState, strings),
            logo = SwiftlyLogoViewState(logoType = SwiftlyLogoType.Large),
            title = strings.string(Strings.force_update_title),
            description = strings.string(
                if (isSoft) Strings.force_update_soft_description else Strings.force_update_hard_description,
            ),
            confirmationButton = button(strings.string(Strings.force_update_button), SwiftlyButtonStyle.Primary),
            cancelButton = if (isSoft) button(strings.string(Strings.common_skip), SwiftlyButtonStyle.Tertiary) else null,
        )
    }

    /**
     * Both buttons share text content, Active state and Tall height; only their text and style
     * differ.
     */
    private fun button(text: String, style: SwiftlyButtonStyle) = SwiftlyButtonViewState(
        content = SwiftlyButtonContent.Text(text),
        style = style,
        state = SwiftlyButtonState.Active,
        height = SwiftlyButtonHeight.Tall,
    )
}
