/*
 * Registers the Android-facing inbox view models in a Koin module as factories, so every
 * resolution runs the matching definition lambda again and builds a fresh instance. Each wrapper's
 * definition resolves its platform view model, which inboxModule binds. The file also declares two
 * coupon callbacks that ignore their argument, and a reducer that swaps the sign-up error for the
 * generic one.
 */
@file:Suppress("ktlint:standard:max-line-length")

package app.di.viewmodels

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountSignUpError
import com.caltano.platform.feature.inbox.presentation.details.AndroidMessageDetailsViewModel
import com.caltano.platform.feature.inbox.presentation.messages.AndroidMessagesViewModel
import com.caltano.platform.feature.inbox.presentation.messageslist.AndroidMessagesListViewModel
import org.koin.dsl.module

val inboxAndroidViewModelModule =
    module {
        // Resolving this needs a MessagesViewModel binding, such as the factory in inboxModule,
        // because the definition calls get for it.
        factory<AndroidMessagesViewModel>(definition = androidMessagesViewModelDefinition)

        factory<AndroidMessagesListViewModel>(definition = androidMessagesListViewModelDefinition)

        factory<AndroidMessageDetailsViewModel>(definition = androidMessageDetailsViewModelDefinition)
    }

/**
 * Takes a coupon id and discards it; its empty body is the same as expiredCouponStateFactory's
 * below.
 */
val expiredCouponNoOpCallback: (String) -> Unit = {}

/**
 * The Expired coupon card's default button action: ignores the coupon id.
 */
val expiredCouponStateFactory: (String) -> Unit = {}

// Replaces the sign-up error with the generic one and keeps every other field.
internal val genericSignUpErrorReducer = { state: CompleteShopperAccountModelState ->
    state.copy(signUpError = CompleteShopperAccountSignUpError.Generic)
}
