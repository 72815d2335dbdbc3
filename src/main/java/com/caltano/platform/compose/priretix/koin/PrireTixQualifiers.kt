package com.caltano.platform.compose.priretix.koin

import org.koin.core.qualifier.StringQualifier

/** The ways-to-shop navigation event handler's binding. */
val prireTixQualifier: StringQualifier = StringQualifier("prireTixNavigationEventHandler")
