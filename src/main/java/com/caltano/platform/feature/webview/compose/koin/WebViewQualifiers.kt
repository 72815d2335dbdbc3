package com.caltano.platform.feature.webview.compose.koin

import org.koin.core.qualifier.StringQualifier

/** The web view graph's navigation event handler. */
val webViewNavigationEventHandlerQualifier: StringQualifier = StringQualifier("webViewNavigationEventHandler")
