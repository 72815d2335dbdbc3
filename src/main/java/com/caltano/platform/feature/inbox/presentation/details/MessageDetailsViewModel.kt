package com.caltano.platform.feature.inbox.presentation.details

import com.caltano.platform.feature.inbox.models.MessageDetailsContent
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/** One inbox message, shown in a web view (inline HTML) or by the messaging SDK's own view. */
internal interface MessageDetailsViewModel :
    ScreenViewModel<MessageDetailsArguments, Nothing, MessageDetailsViewState, ExternalEvent>

/** Which view shows the message: the app's web view or the messaging SDK's message view. */
enum class InboxWebViewType {
    SwiftlyWebViewType,
    RalneVoType,
}

internal object MessageDetailsModelStateFactory : ModelStateFactory {
    override fun initialModelState() =
        MessageDetailsModelState(
            messageId = null,
            content = MessageDetailsContent.RawObject(null),
            error = null,
            commonState = CommonState(),
        )
}

internal class AndroidMessageDetailsViewModel(
    viewModel: MessageDetailsViewModel,
) : MviViewModelWrapper<MessageDetailsArguments, Nothing, MessageDetailsViewState, ExternalEvent>(viewModel)
