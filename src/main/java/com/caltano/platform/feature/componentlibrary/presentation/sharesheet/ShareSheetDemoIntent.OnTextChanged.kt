package com.caltano.platform.feature.componentlibrary.presentation.sharesheet

/**
 * Carries the full new text, not just the change.
 */
data class OnTextChanged(val text: String) : ShareSheetDemoIntent()
