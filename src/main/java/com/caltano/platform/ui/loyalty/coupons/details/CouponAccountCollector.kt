/*
 * Mirrors the shopper account flow into the coupon details state, storing each emitted account and
 * reloading data when sign-in status changes. collectLatest drops an unfinished block when a newer
 * account arrives.
 */
package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.domain.auth.AuthenticationStatus.Authenticated
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DefaultCouponDetailsViewModel.collectAccountChanges(arguments: CouponDetailsArguments) {
    shopperAccountInteractor.shopperAccountWithAuthFlow
        .collectLatest { shopperAccountWithAuthInfo: ShopperAccountWithAuthInfo ->
            val account = shopperAccountWithAuthInfo.shopperAccount

            updateState { copy(shopperAccount = account) }

            val isAuthenticated = shopperAccountWithAuthInfo.authStatus is Authenticated

            // A change in authentication requires the data to be loaded again
            if (modelState.authenticated != isAuthenticated) {
                updateState { copy(authenticated = isAuthenticated) }
                // The flag is written before reloadData so the reload sees the new authentication
                // state.
                reloadData()
            } else {
                // The email is copied only when authentication is unchanged. An emission that
                // flips authentication leaves the email field untouched here.
                updateState { copy(email = account.email) }
            }

            if (arguments.isRebate) {
                // Only for rebates, hasContactEmail is true for any non-null email.
                updateState { copy(hasContactEmail = account.email != null) }
            }
        }
}
