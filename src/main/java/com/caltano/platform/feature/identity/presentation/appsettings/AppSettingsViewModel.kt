/*
 * Sets up the app settings screen. Its view model contract is narrowed to the single ItemClicked
 * intent and the single DidClickAppSettings event, and it has an Android wrapper and a model state
 * factory whose initial state holds only a fresh CommonState.
 */
package com.caltano.platform.feature.identity.presentation.appsettings

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.framework.mvi.StateCommon

interface AppSettingsViewModel : ScreenViewModel<
    AppSettingsArguments,
    AppSettingsIntent.ItemClicked,
    AppSettingsViewState,
    AppSettingsExternalEvent.DidClickAppSettings,
    >

class AppSettingsViewModelAndroid(viewModel: AppSettingsViewModel) : MviViewModelWrapper<
    AppSettingsArguments,
    AppSettingsIntent.ItemClicked,
    AppSettingsViewState,
    AppSettingsExternalEvent.DidClickAppSettings,
    >(viewModel)

data object AppSettingsArguments : Arguments

/**
 * DidClickAppSettings is the only external event the screen sends.
 */
sealed class AppSettingsExternalEvent : ExternalEvent {
    data object DidClickAppSettings : AppSettingsExternalEvent()
}

/**
 * The app settings screen keeps nothing of its own besides the common state.
 */
data class AppSettingsModelState(override val commonState: CommonState) : StateCommon {
    /**
     * Returns a copy with the given common state and nothing else changed.
     */
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}

object AppSettingsModelStateFactory : ModelStateFactory {
    /**
     * Each call builds a new state with a default CommonState.
     */
    override fun initialModelState(): ModelState = AppSettingsModelState(CommonState())
}
