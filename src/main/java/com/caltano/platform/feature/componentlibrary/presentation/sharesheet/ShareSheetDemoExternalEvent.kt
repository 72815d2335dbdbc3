package com.caltano.platform.feature.componentlibrary.presentation.sharesheet

import com.caltano.platform.framework.mvi.ExternalEvent

/** What the share sheet demo hands to its router. */
sealed interface ShareSheetDemoExternalEvent : ExternalEvent {
    /**
     * The title has a fixed default, so the view model supplies only textToShare.
     */
    data class DidClickOnShare(
        val title: String = "Brightvale's share demo",
        val textToShare: String
    ) : ShareSheetDemoExternalEvent
}
