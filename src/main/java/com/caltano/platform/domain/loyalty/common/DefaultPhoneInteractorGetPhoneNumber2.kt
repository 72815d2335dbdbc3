package com.caltano.platform.domain.loyalty.common

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.framework.outcome.Outcome

private suspend fun DefaultPhoneInteractor.getPhoneNumber(): Outcome<ShopperAccount?> {
    // Without authentication this succeeds with null instead of failing, and no account is
    // fetched.
    if (authenticationInteractor.getAuthenticationStatus() !is AuthenticationStatus.Authenticated) {
        return Outcome.Success(null)
    }

    return shopperAccountInteractor.getShopperAccount().mapSuccess{
        it
    }
}
