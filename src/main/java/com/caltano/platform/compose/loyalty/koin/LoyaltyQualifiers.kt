package com.caltano.platform.compose.loyalty.koin

import org.koin.core.qualifier.StringQualifier

// One key per loyalty NavigationEventHandler single, so the four stay distinct bindings of one type.
val firstLoyaltyNavigationQualifier: StringQualifier = StringQualifier("challengesNavigationEventHandler")
val secondLoyaltyNavigationQualifier: StringQualifier = StringQualifier("couponNavigationEventHandler")
val thirdLoyaltyNavigationQualifier: StringQualifier = StringQualifier("rewardsNavigationEventHandler")
val fourthLoyaltyNavigationQualifier: StringQualifier = StringQualifier("walletNavigationEventHandler")
