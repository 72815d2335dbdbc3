package com.caltano.platform.feature.inbox.presentation.messageslist

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/** The inbox's message list: its previews, read or unread; a tap marks a message read and opens it. */
interface MessagesListViewModel :
    MviViewModel<MessagesListArguments, MessagesListIntent.OnMessageClicked, MessagesListViewState, MessagesListExternalEvent.DidClickMessage>

/** The list needs nothing to start. */
object MessagesListArguments : Arguments

internal object MessagesListModelStateFactory : ModelStateFactory {
    override fun initialModelState() = MessagesListModelState(commonState = CommonState(), messages = emptyList())
}

class AndroidMessagesListViewModel(
    viewModel: MessagesListViewModel,
) : MviViewModelWrapper<MessagesListArguments, MessagesListIntent.OnMessageClicked, MessagesListViewState, MessagesListExternalEvent.DidClickMessage>(viewModel)
