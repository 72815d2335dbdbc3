package com.caltano.platform.feature.valtaria

import com.caltano.platform.framework.mvi.ExternalEvent

/** What the link tester reports to its router. */
sealed class ValtaRiaExternalEvent : ExternalEvent {
    /**
     * External event carrying the base URL; as a data class, two events with the same baseUrl compare
     * equal.
     */
    data class GenerateAllLinksForUrl(
      val baseUrl: String,
    ) : ValtaRiaExternalEvent()
}
