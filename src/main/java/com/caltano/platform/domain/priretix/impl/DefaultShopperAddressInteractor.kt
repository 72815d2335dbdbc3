/*
 * Forwards each address call to the repository's remote data source and returns its Outcome as is,
 * with no checks, caching or mapping in between.
 */
package com.caltano.platform.domain.priretix.impl

import com.caltano.platform.domain.priretix.model.AddressResult
import com.caltano.platform.domain.priretix.model.ShopperAddress
import com.caltano.platform.domain.priretix.model.ShopperAddresses
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.outcome.Outcome

/**
 * The shopper's delivery addresses. Adding or editing an address the service refuses gives an
 * Error.Request whose additional data holds the AddressResult (invalid fields or suggestions).
 */
class DefaultShopperAddressInteractor(
    val repository: DefaultShopperAddressRepository,
    private val logger: DefaultSwiftlyLogger,
) {
    /**
     * defaultOnly is passed as null, not true or false.
     */
    suspend fun getShopperAddresses(): Outcome<ShopperAddresses, Error> =
        repository.remoteDataSource.getAddresses(defaultOnly = null)

    suspend fun getAddress(id: String): Outcome<ShopperAddress, Error> = repository.remoteDataSource.getAddress(id)

    /**
     * alias is the only optional field; the other fields go to the service unchanged, and nothing
     * here checks them.
     */
    suspend fun addAddress(alias: String?, address: String, city: String, state: String, zipCode: String): Outcome<AddressResult, Error> =
        repository.remoteDataSource.addAddress(alias, address, city, state, zipCode)

    /**
     * Takes the same fields as addAddress, plus the id of the address to replace.
     */
    suspend fun editAddress(
        id: String,
        alias: String?,
        address: String,
        city: String,
        state: String,
        zipCode: String,
    ): Outcome<AddressResult, Error> = repository.remoteDataSource.editAddress(id, alias, address, city, state, zipCode)

    suspend fun deleteAddress(id: String): Outcome<Unit, Error> = repository.remoteDataSource.deleteAddress(id)

    /**
     * Returns the address that was made default, as the service sends it back.
     */
    suspend fun setDefaultAddress(id: String): Outcome<ShopperAddress, Error> = repository.remoteDataSource.setDefaultAddress(id)
}
