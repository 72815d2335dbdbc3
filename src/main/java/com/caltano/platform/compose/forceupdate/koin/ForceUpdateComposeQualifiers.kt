package com.caltano.platform.compose.forceupdate.koin

import org.koin.core.qualifier.StringQualifier

/** The force-update navigation event handler's key in the compose module. */
val forceUpdateQualifier: StringQualifier = StringQualifier("ForceUpdateNavigationEventHandler")
