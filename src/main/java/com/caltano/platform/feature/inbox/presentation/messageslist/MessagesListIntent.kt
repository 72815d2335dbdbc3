/*
 * Declares the intent the message list receives when a message row is clicked.
 */
package com.caltano.platform.feature.inbox.presentation.messageslist

import com.caltano.platform.framework.mvi.Intent

interface MessagesListIntent {
    data class OnMessageClicked(val messageId: String) : Intent
}
