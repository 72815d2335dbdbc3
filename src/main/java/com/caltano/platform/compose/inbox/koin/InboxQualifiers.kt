package com.caltano.platform.compose.inbox.koin

import org.koin.core.qualifier.StringQualifier

/** The inbox's navigation event handler. */
val inboxComposeQualifier: StringQualifier = StringQualifier("inboxNavigationEventHandler")
