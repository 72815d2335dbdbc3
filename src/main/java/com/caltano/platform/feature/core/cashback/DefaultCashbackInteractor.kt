/*
 * Routes cashback work for the current shopper: balance, activity and cashout calls go to the
 * cashback repository keyed by the shopper id, while the PayPal email and Venmo name are read from
 * and written to the shopper account attributes. Each write fetches the account, copies its
 * attributes with the new value and saves them, so the update runs only after a successful read.
 */
package com.caltano.platform.feature.core.cashback

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.util.email.EmailValidator
import com.caltano.platform.util.venmo.VenmoUserNameValidator

class DefaultCashbackInteractor(
    private val cashbackRepository: DefaultCashbackRepository,
    emailValidator: EmailValidator,
    val venmoUserNameValidator: VenmoUserNameValidator,
    private val shopperAccountInteractor: ShopperAccountInteractor
) {

    /**
     * When no shopper id is available, an empty string is passed as the id and the call still goes
     * ahead; the other repository calls below use the same fallback.
     */
    suspend fun cashoutCashbackBalanceWithPaypal(paypalEmail: String) = cashbackRepository
        .cashoutCashbackBalanceWithPaypal(
            shopperId = shopperAccountInteractor.getShopperIdOrNull() ?: "",
            paypalEmail = paypalEmail
        )

    suspend fun cashoutCashbackBalanceWithVenmo(userName: String) = cashbackRepository
        .cashoutCashbackBalanceWithVenmo(
            shopperId = shopperAccountInteractor.getShopperIdOrNull() ?: "",
            venmoAccountName = userName
        )

    suspend fun getCashbackBalanceActivity(
        cursor: String,
        activityType: RebateActivityType
    ) = cashbackRepository.getCashbackBalanceActivity(
        shopperId = shopperAccountInteractor.getShopperIdOrNull() ?: "",
        cursor = cursor,
        activityType = activityType
    )


    suspend fun getCashbackBalanceDetails() = cashbackRepository.getCashbackBalanceDetails(
        shopperId = shopperAccountInteractor.getShopperIdOrNull() ?: ""
    )

    suspend fun getUserCashbackPaypalEmail() =
        shopperAccountInteractor.getShopperAccount().mapSuccess { it?.attributes?.paypalEmail }


    /**
     * The Venmo name is kept in the loyaltyAlternateId attribute; a missing account or attribute
     * gives a successful null.
     */
    suspend fun getUserCashbackVenmoAccount() =
        shopperAccountInteractor.getShopperAccount().mapSuccess { it?.attributes?.loyaltyAlternateId }

    suspend fun updatePaypalCashbackEmail(email: String) =
        shopperAccountInteractor.getShopperAccount().flatMapSuccess { account ->
            shopperAccountInteractor.updateShopperAccount(
                account!!
                    .attributes
                    .copy(paypalEmail = email.lowercase())
            )
        }.mapSuccess { (it as? ShopperAccountUpdateResult.ShopperAccountResult)?.account?.attributes?.paypalEmail }

    /**
     * Works like the PayPal update but writes the lowercased username to loyaltyAlternateId.
     */
    suspend fun updateVenmoCashbackAccount(
        username: String
    ) =
        shopperAccountInteractor.getShopperAccount()
            .flatMapSuccess { account ->
                shopperAccountInteractor.updateShopperAccount(
                    account!!
                        .attributes
                        .copy(loyaltyAlternateId = username.lowercase())
                )
            }.mapSuccess { (it as? ShopperAccountUpdateResult.ShopperAccountResult)?.account?.attributes?.loyaltyAlternateId }
}
