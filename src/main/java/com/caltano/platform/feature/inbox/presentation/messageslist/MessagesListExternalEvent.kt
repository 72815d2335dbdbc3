/*
 * Declares the click event the message list raises to its parent, naming the message by id.
 */
package com.caltano.platform.feature.inbox.presentation.messageslist

import com.caltano.platform.framework.mvi.ExternalEvent

interface MessagesListExternalEvent {
    data class DidClickMessage(val messageId: String) : ExternalEvent
}
