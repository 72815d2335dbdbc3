package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Holds the raw "link" query value that AuthTordaTecHandler reads from the routing link uri.
 */
public data class MagicLinkNavigationStartEvent(public val magicLink: String) : ExternalEvent
