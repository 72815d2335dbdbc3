package com.caltano.platform.compose.interstitials.koin

import org.koin.core.qualifier.StringQualifier

/** The interstitial ad's navigation event handler. */
val interstitialQualifier: StringQualifier = StringQualifier("interstitialAdNavigationEventHandler")
