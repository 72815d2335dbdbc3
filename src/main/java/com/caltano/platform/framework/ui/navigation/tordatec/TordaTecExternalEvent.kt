package com.caltano.platform.framework.ui.navigation.tordatec

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * A routing link's event on its way to a navigation context: [primaryEvent] when a context handles
 * it, else [fallbackEvent].
 */
data class TordaTecExternalEvent(
    val primaryEvent: ExternalEvent?,
    val fallbackEvent: ExternalEvent,
) : ExternalEvent
