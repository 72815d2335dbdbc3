/*
 * Wraps the shopper address HTTP endpoints: each public suspend method calls one operation on
 * shoppersAddressApi.api, decodes the JSON body with parseBody into a response type, and maps that
 * type to a domain ShopperAddress, ShopperAddresses or AddressResult. Only addAddress and
 * editAddress also send errors through addressResultErrorMapper. The get, set-default and delete
 * calls return parseBody's errors unchanged. Every call passes null and true as its two trailing
 * arguments.
 */
package com.caltano.platform.data.priretix

import co.touchlab.kermit.Severity
import com.caltano.platform.domain.priretix.model.AddressResult
import com.caltano.platform.domain.priretix.model.ShopperAddress
import com.caltano.platform.domain.priretix.model.ShopperAddresses
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.shoppingcart.model.AddAddressRequest
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShopperAddressResponse
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShopperAddressesResponse
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShoppingCartApiV1AddressesPost200Response
import com.caltano.platform.util.logger
import kotlin.random.Random
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class DefaultShopperAddressRemoteDataSource internal constructor(
    private val shoppersAddressApi: DefaultShoppersAddressApi,
    private val addressResultErrorMapper: DefaultAddressResultErrorMapper
) {
    suspend fun addAddress(
        addressName: String?,
        number: String,
        street: String,
        city: String,
        postcode: String
    ): Outcome<AddressResult, Error> {
        // The optional addressName goes into the request as is. The body is decoded as the POST
        // 200 response and wrapped in AddressResult.Ok.
        return shoppersAddressApi
            .api
            .shoppingCartApiV1AddressesPost(
                AddAddressRequest(addressName, number, street, city, postcode),
                null,
                true
            )
            .parseBody<ShoppingCartApiV1AddressesPost200Response>()
            .mapSuccess(::addressAddedResult)
            .mapError(addressResultErrorMapper::mapError)
    }

    private fun addressAddedResult(
        response: ShoppingCartApiV1AddressesPost200Response
    ): AddressResult.Ok {
        return AddressResult.Ok(response.toShopperAddress())
    }

    /**
     * Maps each record in order, so an empty records list gives an empty ShopperAddresses rather
     * than an error.
     */
    private fun mapAddresses(addresses: ShopperAddressesResponse) =
        ShopperAddresses(addresses.records.map { it.toShopperAddress() })

    suspend fun deleteAddress(id: String): Outcome<Unit, Error> {
        // The body still goes through parseBody, decoded as Unit, so a decoding exception here
        // also becomes Error.Unknown.
        return shoppersAddressApi
            .api
            .shoppingCartApiV1AddressesIdDelete(id, null, true)
            .parseBody<Unit>()
    }

    private fun mapFetchedAddressResponse(response: ShopperAddressResponse) =
        response.toShopperAddress()

    suspend fun editAddress(
        id: String,
        addressName: String?,
        number: String,
        street: String,
        city: String,
        postcode: String
    ): Outcome<AddressResult, Error> {
        // Editing reuses the add request type, and its response is decoded as the POST 200 type,
        // so added and edited addresses go through the same mapping.
        val addressRequest = AddAddressRequest(addressName, number, street, city, postcode)
        return shoppersAddressApi.api.shoppingCartApiV1AddressesIdPut(
            id,
            addressRequest,
            null,
            true
        )
            .parseBody<ShoppingCartApiV1AddressesPost200Response>()
            .mapSuccess(::addressEditedResult)
            .mapError(addressResultErrorMapper::mapError)
    }

    private fun addressEditedResult(response: ShoppingCartApiV1AddressesPost200Response): AddressResult.Ok {
        return AddressResult.Ok(response.toShopperAddress())
    }

    suspend fun getAddress(id: String): Outcome<ShopperAddress, Error> {
        // Unlike add and edit, errors here are not passed to addressResultErrorMapper.
        return shoppersAddressApi
            .api
            .shoppingCartApiV1AddressesIdGet(id, null, true)
            .parseBody<ShopperAddressResponse>()
            .mapSuccess(::mapFetchedAddressResponse)
    }

    suspend fun getAddresses(
        defaultOnly: Boolean?
    ): Outcome<ShopperAddresses, Error> {
        // defaultOnly is passed through unchanged, including null.
        return shoppersAddressApi
            .api
            .shoppingCartApiV1AddressesGet(defaultOnly, null, true)
            .parseBody<ShopperAddressesResponse>()
            .mapSuccess(::mapAddresses)
    }

    suspend fun getDefaultAddress(): Outcome<ShopperAddress, Error> {
        return shoppersAddressApi
            .api
            .shoppingCartApiV1AddressesDefaultGet(null, true)
            .parseBody<ShopperAddressResponse>()
            .mapSuccess(::mapDefaultAddressResponse)
    }

    private fun mapDefaultAddressResponse(response: ShopperAddressResponse) =
        response.toShopperAddress()

    /**
     * Returns the address from the response body, mapped like a fetched address.
     */
    suspend fun setDefaultAddress(id: String): Outcome<ShopperAddress, Error> {
        return shoppersAddressApi
            .api
            .shoppingCartApiV1AddressesIdDefaultPut(id, null, true)
            .parseBody<ShopperAddressResponse>()
            .mapSuccess(::mapAddressResponse)
    }

    private fun mapAddressResponse(response: ShopperAddressResponse): ShopperAddress {
        return response.toShopperAddress()
    }

    // Decodes the JSON body, logging the parse timing; any parse failure becomes Error.Unknown.
    private inline fun <reified T> Outcome<SwiftlyHttpResponse, Error>.parseBody(): Outcome<T, Error> =
        try {
            // T must be reified because decodeFromString<T> needs the concrete type at the call
            // site to find its serializer.
            mapSuccess { response ->
                val timingId = Random.nextInt()
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
                // A new Json instance is built for each parse. ignoreUnknownKeys lets extra server
                // fields pass, but a missing required field or malformed JSON still throws.
                val dto = Json { ignoreUnknownKeys = true }.decodeFromString<T>(response.body)
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
                dto
            }
        } catch (e: Exception) {
            // Any exception caught here is returned as Outcome.Error wrapping Error.Unknown,
            // carrying the original exception.
            Outcome.Error(Error.Unknown(e))
        }

    /**
     * A null isDefault maps to false. For example, a response without that flag yields a
     * ShopperAddress with isDefault = false.
     */
    private fun ShopperAddressResponse.toShopperAddress() = ShopperAddress(
        id = id,
        alias = alias,
        postalCode = postalCode,
        firstLine = firstLine,
        city = city,
        state = state,
        isDefault = isDefault ?: false
    )

    /**
     * This duplicates the mapping above because the POST response is a separate type with the same
     * fields, and it applies the same null-to-false rule for isDefault.
     */
    private fun ShoppingCartApiV1AddressesPost200Response.toShopperAddress() = ShopperAddress(
        id = id,
        alias = alias,
        postalCode = postalCode,
        firstLine = firstLine,
        city = city,
        state = state,
        isDefault = isDefault ?: false
    )

}
