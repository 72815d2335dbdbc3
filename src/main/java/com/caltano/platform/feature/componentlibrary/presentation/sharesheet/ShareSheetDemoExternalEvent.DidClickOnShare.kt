package com.caltano.platform.feature.componentlibrary.presentation.sharesheet

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * The title has a fixed default, so the view model supplies only textToShare.
 */
data class DidClickOnShare(
    val title: String = "Brightvale's share demo",
    val textToShare: String
) : ExternalEvent
