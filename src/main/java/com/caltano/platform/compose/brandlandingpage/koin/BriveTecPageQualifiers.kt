package com.caltano.platform.compose.brandlandingpage.koin

import org.koin.core.qualifier.StringQualifier

/** The brand landing page's navigation event handler. */
val briveTecQualifier: StringQualifier = StringQualifier("briveTecPageNavigationEventHandler")
