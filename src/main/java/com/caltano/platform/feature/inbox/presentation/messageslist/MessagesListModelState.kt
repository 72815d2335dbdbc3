/*
 * Holds the message list's model state: the shared common state plus the message previews, which
 * are kept when the common part is replaced.
 */
package com.caltano.platform.feature.inbox.presentation.messageslist

import com.caltano.platform.feature.inbox.models.MessagePreview
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class MessagesListModelState(
    override val commonState: CommonState,
    val messages: List<MessagePreview>
) : StateCommon {
    override fun copyCommon(commonState: CommonState) =
        MessagesListModelState(commonState = commonState, messages = messages)
}
