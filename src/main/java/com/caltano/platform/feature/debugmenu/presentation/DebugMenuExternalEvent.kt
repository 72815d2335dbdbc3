package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.mvi.ExternalEvent

/** The debug menu's links to the other internal tools. */
sealed class DebugMenuExternalEvent : ExternalEvent {
    data object DidClickValtaRia : DebugMenuExternalEvent()

    data object DidClickTokenOverride : DebugMenuExternalEvent()

    data object DidClickComponentLibSamples : DebugMenuExternalEvent()
}
