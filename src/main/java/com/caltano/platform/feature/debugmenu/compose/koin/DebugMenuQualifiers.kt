/*
 * Names the Koin binding for the debug menu's navigation event handler.
 */
package com.caltano.platform.feature.debugmenu.compose.koin

import org.koin.core.qualifier.StringQualifier

val debugMenuNavigationEventHandlerQualifier: StringQualifier = StringQualifier("debugMenuNavigationEventHandler")
