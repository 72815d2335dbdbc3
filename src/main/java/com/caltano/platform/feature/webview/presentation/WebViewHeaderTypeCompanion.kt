/*
 * Finds the first WebViewHeaderType whose value exactly equals the header, else null.
 */
package com.caltano.platform.feature.webview.presentation

object WebViewHeaderTypeCompanion {
    fun fromHeader(header: String): WebViewHeaderType? {
        return WebViewHeaderType.entries.firstOrNull { it.value == header }
    }
}
