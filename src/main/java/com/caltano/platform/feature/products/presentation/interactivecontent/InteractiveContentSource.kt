package com.caltano.platform.feature.products.presentation.interactivecontent

/**
 * Where the interactive content view model loads its cards from, taken from its arguments on attach.
 */
internal sealed class InteractiveContentSource {
    data class ByIds(val landingPageIds: List<String>) : InteractiveContentSource()

    /** The loyalty home screen's content; nothing is loaded when [isEnabled] is false. */
    data class ByScreenName(val isEnabled: Boolean) : InteractiveContentSource()
}
