/*
 * Declares what callers can suspend on to read, create, update and delete the shopper's account
 * and to run the app card login flow. Most calls return an Outcome with the shared Error. There
 * are three exceptions: startAppCardLoginFlow has its own one-case error type,
 * finishAppCardLoginFlow returns nothing, and getShopperIdOrNull returns a bare nullable id.
 * shopperAccountFlow exposes the account as observable state beside these calls.
 */
package com.caltano.platform.domain.auth

import com.caltano.platform.domain.auth.model.CompleteAccountAction
import com.caltano.platform.domain.auth.model.LoginWithStoreResult
import com.caltano.platform.domain.auth.model.SaveLoyaltyIdResult
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.flow.StateFlow

/** The shopper's account: reading, creating and updating it, and the app card login flow. */
interface ShopperAccountInteractor {

    /**
     * A StateFlow always has a current value, and here that value is nullable, so collectors must
     * handle a null account.
     */
    val shopperAccountFlow: StateFlow<ShopperAccount?>

    sealed class StartAppCardLoginFlowError {
        data object SettingsError : StartAppCardLoginFlowError()
    }

    suspend fun createShopperAccount(shopperAttributes: ShopperAttributes): Outcome<ShopperAccount, Error>

    suspend fun finishAppCardLoginFlow()

    suspend fun getShopperAccount(forceRefresh: Boolean = false): Outcome<ShopperAccount?, Error>

    /**
     * The caller passes in the AuthenticationStatus. The answer is one CompleteAccountAction:
     * None, Register, Login, SelectStore or LinkLoyaltyId.
     */
    suspend fun getShopperAccountOperation(
        forceRefresh: Boolean,
        authStatus: AuthenticationStatus<*>,
    ): Outcome<CompleteAccountAction, Error>

    suspend fun getShopperAccountWithAuth(forceRefresh: Boolean = false): Outcome<ShopperAccountWithAuthInfo?, Error>

    suspend fun getShopperAttributesInputFields(
        attributeUsage: ShopperAttributeInput.AttributesUsage,
    ): Outcome<List<ShopperAttributeInput>, Error>

    suspend fun getShopperIdOrNull(): String?

    suspend fun loginWithTenantAccount(loyaltyId: String): Outcome<Unit, Error>

    suspend fun sendForgotPasswordEmail(): Outcome<Unit, Error>

    suspend fun deleteShopperAccount(): Outcome<Unit, Error>

    suspend fun skipStoreSelection(): Outcome<Unit, Error>

    /**
     * The only failure this call can report is StartAppCardLoginFlowError.SettingsError.
     */
    suspend fun startAppCardLoginFlow(
        verificationId: String,
        phoneNumber: String,
    ): Outcome<Unit, StartAppCardLoginFlowError>

    suspend fun syncPreSelectedStore(): Outcome<Unit, Error>

    suspend fun updateSelectedStore(selectedStore: String): Outcome<ShopperAccount?, Error>

    /**
     * A success is either a plain ShopperAccountResult or a StoreUpdateWithAuthFlowResult carrying
     * a LoginWithStoreResult, so callers have to branch on both.
     */
    suspend fun updateShopperAccount(shopperAttributes: ShopperAttributes): Outcome<ShopperAccountUpdateResult, Error>

    suspend fun validateAndLoginLoyaltyId(loyaltyId: String): Outcome<SaveLoyaltyIdResult, Error>

    suspend fun validateAndLoginWithStoreSelected(storeId: String): Outcome<LoginWithStoreResult, Error>
}
