/*
 * Names the Koin qualifier for the link tester's navigation event handler.
 */
package com.caltano.platform.feature.valtaria.compose.koin

import org.koin.core.qualifier.StringQualifier

val valtaRiaEventQualifier: StringQualifier = StringQualifier("valtaRiaNavigationEventHandler")
