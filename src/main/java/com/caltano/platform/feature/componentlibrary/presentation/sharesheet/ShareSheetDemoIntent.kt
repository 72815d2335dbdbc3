package com.caltano.platform.feature.componentlibrary.presentation.sharesheet

import com.caltano.platform.framework.mvi.Intent

/** What the share sheet demo's screen asks its view model to do. */
sealed class ShareSheetDemoIntent : Intent {
    /**
     * Carries the text itself, so the share step does not read the model state.
     */
    data class OnShareClicked(val textToShare: String) : ShareSheetDemoIntent()

    /**
     * Carries the full new text, not just the change.
     */
    data class OnTextChanged(val text: String) : ShareSheetDemoIntent()
}
