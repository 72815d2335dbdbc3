package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModel

/** The debug menu's tools tab: environment switch, tokens and links to the other internal tools. */
interface DebugToolsViewModel :
    MviViewModel<DebugToolsArguments, DebugToolsIntent, DebugToolsViewState, DebugToolsExternalEvent> {
    /** The crash button's tap: the screen passes it as the button's click. */
    fun onCrashAppClicked()
}

sealed class DebugToolsIntent : Intent {
    data object OnCrashApp : DebugToolsIntent()

    /** [index] is the environment's position in the available environments; equal indexes mean equal intents. */
    data class OnEnvironmentTabSelected(val index: Int) : DebugToolsIntent()

    data object OnValtaRiaClicked : DebugToolsIntent()

    data object OnStartTokenOverride : DebugToolsIntent()

    data object OnComponentLibSamplesClicked : DebugToolsIntent()

    data object OnShow : DebugToolsIntent()

    data object OnHide : DebugToolsIntent()
}

/** The tools tab's links, re-raised by the debug menu as its own events. */
sealed class DebugToolsExternalEvent : ExternalEvent {
    data object DidClickValtaRia : DebugToolsExternalEvent()

    data object DidClickTokenOverride : DebugToolsExternalEvent()

    data object DidClickComponentLibSamples : DebugToolsExternalEvent()
}
