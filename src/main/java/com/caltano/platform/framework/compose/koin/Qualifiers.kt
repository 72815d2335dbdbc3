package com.caltano.platform.framework.compose.koin

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue
import org.koin.core.qualifier.StringQualifier

/**
 * The set every feature adds its NavigationEventHandler to; MainNavigationEventHandler walks it.
 */
val navigationEventHandlersQualifier: StringQualifier = StringQualifier("navigationEventHandlers")

/**
 * The set every feature adds its NavigationContextConfig to; the nav host builds its graph from it.
 */
val navigationContextConfigsQualifier: StringQualifier = StringQualifier("navigationContextConfigs")

/**
 * The NavigationContext the app starts in.
 */
val navigationContextQualifier: StringQualifier = StringQualifier("startNavigationContext")

/**
 * The app's NavigationEventHandler: the one that hands each event to the handlers of the set above.
 */
object NavigationEventHandlerQualifier : Qualifier {
    override val value: QualifierValue = "navigationEventHandler"
}
