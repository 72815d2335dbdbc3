package com.caltano.platform.feature.inbox.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/** The events that start the inbox flow: its message list (from home or a routing link). */
sealed class InboxStartEvent : ExternalEvent {
    data object StartMessages : InboxStartEvent()
}
