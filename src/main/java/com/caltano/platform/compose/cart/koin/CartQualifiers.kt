package com.caltano.platform.compose.cart.koin

import org.koin.core.qualifier.StringQualifier

/** The cart's two navigation event handlers, each its own single (both also join the handlers' set). */
val cartNavigationEventHandlerQualifier: StringQualifier = StringQualifier("cartNavigationEventHandler")

val cartFullScreenNavigationEventHandlerQualifier: StringQualifier =
    StringQualifier("cartFullScreenNavigationEventHandler")
