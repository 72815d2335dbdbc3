package com.caltano.platform.framework.ui.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * The navigation context is telling the primary to switch to another context, e.g new task navigation context.
 */
data class NavigationContextSwitchEvent(
    /**
     * The new navigation context we want to switch to.
     */
    val navigationContext: NavigationContext,
    /**
     * The external event to pass to the navigation context.
     * May be null.
     */
    val externalEvent: ExternalEvent?,
    /**
     * If we should finish all current navigation contexts.
     */
    val shouldFinishOthers: Boolean
)
