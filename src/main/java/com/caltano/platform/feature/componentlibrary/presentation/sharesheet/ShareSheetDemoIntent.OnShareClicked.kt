package com.caltano.platform.feature.componentlibrary.presentation.sharesheet

/**
 * Carries the text itself, so the share step does not read the model state.
 */
data class OnShareClicked(val textToShare: String) : ShareSheetDemoIntent()
