/*
 * Declares the backend calls for the shopper's account; every call suspends and returns an
 * Outcome, so callers check it for an Error instead of a result.
 */
package com.caltano.platform.data.shopperaccount

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/** The shopper's account on the backend: read, register, update, delete and its form fields. */
interface ShopperAccountRemoteDataSource {
    suspend fun createShopperAccount(attributes: ShopperAttributes): Outcome<ShopperAccount, Error>

    /**
     * Takes no argument, so the account deleted is the one the implementation already knows.
     */
    suspend fun deleteShopperAccount(): Outcome<Unit, Error>

    suspend fun getShopperAccount(): Outcome<ShopperAccount, Error>

    suspend fun getShopperAttributesInputFields(
        attributeUsage: ShopperAttributeInput.AttributesUsage,
    ): Outcome<List<ShopperAttributeInput>, Error>

    suspend fun updateShopperAccount(attributes: ShopperAttributes): Outcome<ShopperAccount, Error>
}
