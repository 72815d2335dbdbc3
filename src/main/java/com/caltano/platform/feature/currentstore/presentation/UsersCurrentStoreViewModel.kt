package com.caltano.platform.feature.currentstore.presentation

import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModel

/** The current-store selector shown in the top bar: the shopper's store and way to shop. */
interface UsersCurrentStoreViewModel :
    MviViewModel<UsersCurrentStoreArguments, UsersCurrentStoreIntent, UsersCurrentStoreViewState, UsersCurrentStoreExternalEvent>

/** What the current-store selector is asked to do. */
sealed class UsersCurrentStoreIntent : Intent {
    /** The selector was tapped: go to the store locator, when it is enabled. */
    data object OnPressGotoStoreLocator : UsersCurrentStoreIntent()
}
