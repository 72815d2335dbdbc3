/*
 * Holds the details screen's model state: the message id, which stays null until arguments arrive,
 * the loaded content, any web view error and the shared common state.
 */
package com.caltano.platform.feature.inbox.presentation.details

import com.caltano.platform.feature.inbox.models.MessageDetailsContent
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.ui.componentCore.SwiftlyWebViewError

data class MessageDetailsModelState(
    val messageId: String?,
    val content: MessageDetailsContent,
    val error: SwiftlyWebViewError?,
    override val commonState: CommonState,
) : StateCommon {
    /**
     * Lets the framework swap in new common state while keeping id, content and error.
     */
    override fun copyCommon(commonState: CommonState): StateCommon = this.copy(commonState = commonState)
}
