package com.caltano.platform.compose.home.koin

import org.koin.core.qualifier.StringQualifier

/** The home tab's navigation event handler. */
val homeNavigationEventHandlerQualifier: StringQualifier = StringQualifier("homeNavigationEventHandler")

/** The navigation event handler of the home cards' full-screen pages. */
val homeNavigationEventHandlerBindingQualifier: StringQualifier = StringQualifier("homeFullScreenNavigationEventHandler")
