/*
 * Turns each new messages count emitted by a flow into an inbox update on the view model's state.
 */
package com.caltano.platform.ui.home

import app.home.actions.InboxEnabledUpdate
import kotlinx.coroutines.flow.FlowCollector

internal class NewMessagesCountCollector(
    private val viewModel: DefaultHomePageViewModel
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        viewModel.updateState(
            InboxEnabledUpdate(
                newMessagesCount = value.toInt()
            )
        )
    }
}
