package com.caltano.platform.framework.scan.ui.compose.koin

import org.koin.core.qualifier.StringQualifier

/** The scan navigation event handler's own single (it also joins the handlers' set). */
val scanNavigationEventHandlerQualifier: StringQualifier = StringQualifier("scanNavigationEventHandler")
