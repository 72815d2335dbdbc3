/*
 * A MessageInboxSdk that forwards every call to either the debug inbox or the real SDK. The choice
 * comes from the inbox configuration. Because the flag is read again on each call, changing it
 * takes effect without rebuilding this object. The two backends keep separate state.
 */
package com.caltano.platform.feature.inbox.external

import com.caltano.platform.feature.inbox.debug.DebugMessageInboxSdk
import app.config.providers.InboxConfigurationProvider
import com.caltano.platform.framework.config.InboxConfiguration

data class DefaultMessageInboxSdk(
    private val messageInboxConfigurationProvider: InboxConfigurationProvider,
    private val debugMessageInboxSdk: DebugMessageInboxSdk,
    private val messageInboxSdk: MessageInboxSdk,
) : MessageInboxSdk {

    /**
     * The provider result is cast to InboxConfiguration, so any other type throws
     * ClassCastException here.
     */
    private fun getActiveMessageInboxSdk() = if ((messageInboxConfigurationProvider() as InboxConfiguration).useDebugOnlyInbox) {
        debugMessageInboxSdk
    } else {
        messageInboxSdk
    }

    override fun isMessageInboxSupported() = getActiveMessageInboxSdk().isMessageInboxSupported()

    override suspend fun getAllMessages() = getActiveMessageInboxSdk().getAllMessages()

    override suspend fun getMessageDetails(messageId: String) =
        getActiveMessageInboxSdk().getMessageDetails(messageId = messageId)

    override suspend fun markMessageAsRead(messageId: String) =
        getActiveMessageInboxSdk().markMessageAsRead(messageId = messageId)

    override suspend fun anonymize() = getActiveMessageInboxSdk().anonymize()
}
