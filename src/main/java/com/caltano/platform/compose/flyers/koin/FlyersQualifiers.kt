package com.caltano.platform.compose.flyers.koin

import org.koin.core.qualifier.StringQualifier

/** Qualifies the flyers graph's navigation event handler singleton. */
val flyersNavigationEventQualifier: StringQualifier = StringQualifier("flyersNavigationEventHandler")

/** Qualifies the full-screen flyer graph's navigation event handler singleton. */
val flyersNavigationEventSecondQualifier: StringQualifier = StringQualifier("flyerFullscreenNavigationEventHandler")
