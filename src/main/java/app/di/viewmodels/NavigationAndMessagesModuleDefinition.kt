/*
 * Registers inbox building blocks in inboxModule as factories: the navigation router and the
 * messages, list and details view models. Each factory delegates to a definition declared in a
 * sibling file. The file also declares a coupon callback that ignores its argument.
 */
@file:Suppress("ktlint:standard:max-line-length")

package app.di.viewmodels

import com.caltano.platform.di.inboxNavigationRouterQualifier
import com.caltano.platform.feature.inbox.presentation.details.MessageDetailsViewModel
import com.caltano.platform.feature.inbox.presentation.messages.MessagesViewModel
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewModel
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.definition.Definition
import org.koin.dsl.module

val inboxModule =
    module {
        // Bound as BaseNavigationRouter under inboxNavigationRouterQualifier, so lookups must pass
        // that qualifier; the object built is an InboxNavigationRouter.
        factory<BaseNavigationRouter>(inboxNavigationRouterQualifier, inboxNavigationRouterDefinition)

        factory<MessagesViewModel>(definition = messagesViewModelDefinition)

        factory<MessagesListViewModel>(definition = messagesListViewModelDefinition)

        // MessageAndCashbackViewModelFactory(0) serves as the definition through a cast to
        // Definition<MessageDetailsViewModel>. Generics are erased, so the cast does not check the
        // result's type.
        factory<MessageDetailsViewModel>(definition = MessageAndCashbackViewModelFactory(0) as Definition<MessageDetailsViewModel>)
    }

/**
 * Takes a coupon id and does nothing with it.
 */
val failedCouponNoOpCallback: (String) -> Unit = {}

/**
 * The Failed coupon card's default button action, like expiredCouponStateFactory: ignores the coupon id.
 */
val failedCouponStateFactory: (String) -> Unit = {}
