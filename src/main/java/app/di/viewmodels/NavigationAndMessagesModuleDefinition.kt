@file:Suppress("ktlint:standard:max-line-length")

package app.di.viewmodels

import com.caltano.platform.di.inboxNavigationRouterQualifier
import com.caltano.platform.feature.inbox.presentation.details.MessageDetailsViewModel
import com.caltano.platform.feature.inbox.presentation.messages.MessagesViewModel
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewModel
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import org.koin.dsl.module

val inboxModule =
    module {
        // The router is bound as BaseNavigationRouter only under inboxNavigationRouterQualifier.
        // An unqualified lookup will not find it.
        factory<BaseNavigationRouter>(inboxNavigationRouterQualifier, inboxNavigationRouterDefinition)

        // As a factory, every resolution builds a new view model with its own state.
        factory<MessagesViewModel>(definition = messagesViewModelDefinition)

        factory<MessagesListViewModel>(definition = messagesListViewModelDefinition)

        factory<MessageDetailsViewModel>(definition = messageDetailsViewModelDefinition)
    }

/**
 * Accepts any text and ignores it.
 */
val failedCouponNoOpCallback: (String) -> Unit = {}

/**
 * Failed counterpart of expiredCouponStateFactory; the text passes through unchanged.
 */
val failedCouponStateFactory = { text: String ->
    SwiftlyVCouponCardViewState.Content.Failed(text)
}
