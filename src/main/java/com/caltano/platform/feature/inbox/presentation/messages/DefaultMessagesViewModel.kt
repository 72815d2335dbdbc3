/*
 * Combines a message list child and a bottom ad child into one inbox screen, configuring each
 * child by its runtime type. A click in the list comes back through handleChildExternalEvent and
 * is raised again as this screen's own click event with the same message id. The screen takes no
 * intents of its own. Its view state is the mapped common state plus a top bar with a localized
 * title and a back button.
 */
package com.caltano.platform.feature.inbox.presentation.messages

import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListArguments
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListExternalEvent
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewModel
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * This is the place to put UI logic arising from user triggered actions.
 *
 * It may also handle the flow of large complex views, or handle communication between it's own child ViewModels.
 *
 */
internal class DefaultMessagesViewModel(
    override val messagesListViewModel: MessagesListViewModel,
    override val bottomAdsViewModel: AdsViewModel,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : CompositeViewModel<MessagesModelState, MessagesArguments, Nothing, MessagesViewState, ExternalEvent>(
    children = listOf(
        messagesListViewModel,
        bottomAdsViewModel,
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = MessagesModelStateFactory
), MessagesViewModel {

    /**
     * Picks arguments by the child's type. The list gets the MessagesListArguments value, and the
     * ad child requests the hero-bottom placement for the push notification inbox. Any other child
     * throws, so a child added to the constructor list also needs a branch here.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: MessagesArguments): Arguments {
        return when (child) {
            is MessagesListViewModel -> MessagesListArguments
            is AdsViewModel -> AdsArguments.Request(
                adScreenName = ScreenName.PushNotificationInbox,
                adPlacementId = AdPlacement.HeroBottom
            )

            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Turns the list's click into MessagesExternalEvents.DidClickMessage and passes the id through
     * unchanged, e.g. "42" stays "42". An event of any other type matches no branch and goes no
     * further.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is MessagesListExternalEvent.DidClickMessage -> {
                handleExternalEvent(MessagesExternalEvents.DidClickMessage(externalEvent.messageId))
            }
        }
    }

    /**
     * Because the parameter type is Nothing, no intent value can ever be passed, so this body
     * cannot be reached.
     */
    override suspend fun handleIntent(state: MessagesModelState, intent: Nothing) {
        // This view model handles no intents of its own
    }

    override fun mapViewState(currentState: MessagesModelState): MessagesViewState {
        // Only the common part of currentState feeds the result. The title is read through the
        // string provider on every call, and the back button is bound to navigateBack.
        return MessagesViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider)
                        .string(Strings.inbox_screen_title),
                    showBackButton = true,
                    onBackPressed = this::navigateBack
                )
            )
        )
    }
}
