package com.caltano.platform.domain.loyalty.rebates

import com.caltano.platform.domain.store.user.UserHomeStoreInteractor

/** The US state of the shopper's home store, which picks the rebates offered there. */
class HomeStoreStateNameInteractor(
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
) {
    // Empty when no home store is chosen yet.
    fun getName(): String = userHomeStoreInteractor.userHomeStore?.location?.state.orEmpty()
}
