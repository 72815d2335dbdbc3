package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Decoded by exact constant name, so each spelling needs its own constant.
 */
@Serializable
public enum class DisplayType {
    ExternalBrowser,
    WebView,

    // Lower-case spellings of the values above.
    Externalbrowser,
    Webview,
}
