package com.caltano.platform.feature.deals.compose.koin

import org.koin.core.qualifier.StringQualifier

/** The home deals tab's navigation event handler. */
val dealsQualifier: StringQualifier = StringQualifier("homeDealsNavigationEventHandler")

/** The restricted (age-gated) deals' navigation event handler. */
val dealsQualifierB: StringQualifier = StringQualifier("restrictedDealsNavigationEventHandler")
