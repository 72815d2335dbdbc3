/*
 * Declares the event the inbox screen sends outward when a message is clicked.
 */
package com.caltano.platform.feature.inbox.presentation.messages

import com.caltano.platform.framework.mvi.ExternalEvent

interface MessagesExternalEvents {
    data class DidClickMessage(val messageId: String) : ExternalEvent
}
