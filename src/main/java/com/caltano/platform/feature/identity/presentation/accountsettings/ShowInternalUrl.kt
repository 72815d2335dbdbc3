package com.caltano.platform.feature.identity.presentation.accountsettings

import com.caltano.platform.feature.webview.presentation.WebViewHeaderType

/**
 * Event to open url in a web view titled title, styled by webViewHeaderType.
 */
data class ShowInternalUrl(
  val title: String,
  val url: String,
  val webViewHeaderType: WebViewHeaderType,
) : AccountSettingsExternalEvent()
