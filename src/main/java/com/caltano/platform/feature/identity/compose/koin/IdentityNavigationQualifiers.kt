package com.caltano.platform.feature.identity.compose.koin

import org.koin.core.qualifier.StringQualifier

/*
 * The keys of identity's navigation event handlers in Koin: each handler is registered as a
 * NavigationEventHandler, so only its qualifier keeps it apart from the others.
 */
val identityNavigationQualifier: StringQualifier = StringQualifier("identityNavigation")

val loginNavigationQualifier: StringQualifier = StringQualifier("loginNavigation")

val passwordNavigationQualifier: StringQualifier = StringQualifier("passwordNavigation")

val accountSettingsNavigationQualifier: StringQualifier = StringQualifier("accountSettingsNavigation")

val profileNavigationQualifier: StringQualifier = StringQualifier("profileNavigation")

val registrationNavigationQualifier: StringQualifier = StringQualifier("registrationNavigation")

val deleteAccountNavigationQualifier: StringQualifier = StringQualifier("deleteAccountNavigation")
