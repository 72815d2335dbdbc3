package com.caltano.platform.framework.compose.navigation

import androidx.navigation.NavHostController
import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * The nav host state of one navigation context, kept across recompositions.
 */
class NavigationContextState {
    lateinit var navController: NavHostController

    /**
     * The route the context's host starts at.
     */
    var startDestination: String = ""

    /**
     * The name of the destination the last switch to this context opened; before any switch (the
     * app's start context, the first tab), the one it starts at.
     */
    var route: String? = null
        get() = field ?: startDestination.ifEmpty { null }

    /**
     * The destination the context's graph starts at now: the one the last switch opened.
     */
    val startDestinationName: String?
        get() = route

    /**
     * The event the last switch to this context came with.
     */
    var externalEvent: ExternalEvent? = null

    /**
     * The event to start the context's router with, in place of its default start event.
     */
    val pendingEvent: ExternalEvent?
        get() = externalEvent
}
