/*
 * Reads the shopper's phone number for display. When the session is not authenticated, it returns
 * a successful null without asking for the account. Otherwise it fetches the shopper account and
 * keeps only its phone attribute, passing any account error through unchanged.
 */
package com.caltano.platform.domain.loyalty.common

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.phone.DefaultPhoneValidator
import kotlinx.coroutines.CoroutineDispatcher

/** The shopper's phone number, as the phone key tile shows it. */
class DefaultPhoneInteractor(
    private val dispatcher: CoroutineDispatcher,
    private val authenticationInteractor: DefaultSessionInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val phoneValidator: DefaultPhoneValidator,
) {
    suspend fun getPhoneNumber(): Outcome<String?, Error> {
        if (authenticationInteractor.authenticationStatus !is AuthenticationStatus.Authenticated) {
            // A null number, not an error, tells callers there is nothing to show.
            return Outcome.Success(null)
        }

        return shopperAccountInteractor.getShopperAccount().mapSuccess {
            // A missing account or a missing phone both map to null.
            it?.attributes?.phone
        }
    }
}
