/*
 * Builds the inbox screen as a composite. The view model exposes its child list view model and a
 * bottom ad view model. Its model state holds only the common state and the children's view state,
 * and copyCommon replaces both together.
 */
package com.caltano.platform.feature.inbox.presentation.messages

import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewModel
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.presentation.ads.AdsViewModel

/** The inbox screen: the message list with an ad placement below it. */
interface MessagesViewModel : ScreenViewModel<MessagesArguments, Nothing, MessagesViewState, ExternalEvent> {
    val messagesListViewModel: MessagesListViewModel
    val bottomAdsViewModel: AdsViewModel
}

/** The inbox screen needs nothing to start. */
object MessagesArguments : Arguments

data class MessagesModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
) : CompositeStateCommon {
    /**
     * These are the class's only two properties, so the copy keeps nothing from the old state.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState) =
        copy(commonState = common, childrenViewState = childrenViewState)
}

internal object MessagesModelStateFactory : ModelStateFactory {
    /**
     * Starts from an empty CommonState and CommonViewState, since the screen keeps no fields of
     * its own.
     */
    override fun initialModelState() = MessagesModelState(CommonState(), CommonViewState())
}

data class MessagesViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
) : ScreenViewState<MessagesViewState>

/**
 * messagesModel is a public val, so callers can reach messagesListViewModel and bottomAdsViewModel
 * through the wrapper.
 */
class AndroidMessagesViewModel(
    val messagesModel: MessagesViewModel,
) : MviViewModelWrapper<MessagesArguments, Nothing, MessagesViewState, ExternalEvent>(messagesModel)
