package com.caltano.platform.compose.cashback.koin

import org.koin.core.qualifier.StringQualifier

/** The cashback screens' navigation event handler. */
val cashbackComposeQualifier: StringQualifier = StringQualifier("cashbackNavigationEventHandler")
