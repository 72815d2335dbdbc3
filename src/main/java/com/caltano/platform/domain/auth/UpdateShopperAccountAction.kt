package com.caltano.platform.domain.auth

import app.auth.mapping.ResultAdapter
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/**
 * Action class run after an existing shopper account was updated.
 *
 * It logs in again through validateAndLoginWithStoreSelected and maps
 * the successful outcome.
 *
 * @property interactor The parent interactor providing access to dependencies
 * @property accountId The ID passed on to validateAndLoginWithStoreSelected
 */
internal class UpdateShopperAccountAction(
    private val interactor: DefaultShopperAccountInteractor,
    private val accountId: String
) {

    /**
     * Logs in again for the updated shopper account.
     *
     * Process:
     * 1. Call validateAndLoginWithStoreSelected with the account ID
     * 2. Map the success value of the returned Outcome
     *
     * @param data The updated account (not used)
     * @return Outcome containing either an Error or the updated ShopperAccount
     */
    suspend operator fun invoke(data: ShopperAccount): Outcome<Error, ShopperAccount> {
        // The returned account is rebuilt from the fresh login result by
        // ResultAdapter.fromAuthenticationResult, so the passed-in data is ignored. An Error from
        // the login passes through unchanged.
        return interactor.validateAndLoginWithStoreSelected(accountId = accountId)
            .mapSuccess(ResultAdapter::fromAuthenticationResult)
    }

}
