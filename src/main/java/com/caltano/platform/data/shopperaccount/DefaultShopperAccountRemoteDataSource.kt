/*
 * Wraps five generated account APIs behind ShopperAccountRemoteDataSource: register, delete, read
 * the signed-in account, read attribute metadata for building input fields, and update. Each call
 * parses the response body inside a try, so an exception from parsing becomes Error.Unknown
 * carrying that exception, and the parsed value is then converted to a domain model. Registration
 * and update share toNetworkModel, but registration turns blank text fields into null while update
 * sends them unchanged. Update errors also pass through tryParseUpdateAccountError, which turns a
 * 409 conflict into a specific error code. InputData reads usage settings from an input method
 * object whose type is only known at runtime.
 */
package com.caltano.platform.data.shopperaccount

import com.caltano.platform.data.shopperaccount.mapping.toDomain
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.net.client.parseAsDto
import com.caltano.platform.swiftlyservice.consumer.model.AccountMetadata
import com.caltano.platform.swiftlyservice.consumer.model.AccountValue
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.consumer.api.AccountDeleteApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountMetadataApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountRegisterApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountSelfApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountUpdateApi
import com.caltano.platform.swiftlyservice.consumer.model.Account409ValidationResponse
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeBooleanInputMethod
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeDateInputMethod
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeEmailInputMethod
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeInput
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeMutability
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributePasswordInputMethod
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributePhoneInputMethod
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeTextInputMethod
import com.caltano.platform.swiftlyservice.consumer.model.AccountAttributeUsage
import kotlinx.serialization.json.Json

/**
 * Holds no state besides the injected APIs, so its methods can be called in any order.
 */
class DefaultShopperAccountRemoteDataSource(
    private val accountRegisterApi: AccountRegisterApi,
    private val accountUpdateApi: AccountUpdateApi,
    private val accountMetadataApi: AccountMetadataApi,
    private val accountSelfApi: AccountSelfApi,
    private val accountDeleteApi: AccountDeleteApi,
) : ShopperAccountRemoteDataSource {

    override suspend fun createShopperAccount(attributes: ShopperAttributes): Outcome<ShopperAccount, Error> {
        // optional = true means blank text fields are sent as null, so "  " for givenName is sent
        // as null.
        val response = accountRegisterApi.accountResourceRegister(attributes.toNetworkModel(optional = true))
        // Parsing failures become an unknown error instead of propagating
        val parsed = try {
            // mapSuccess is called inside the try, so any exception thrown by parseAsDto is caught
            // below.
            response.mapSuccess { it.parseAsDto<AccountValue>() }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
        return parsed.mapSuccess { it.toDomain() }
    }

    override suspend fun deleteShopperAccount(): Outcome<Unit, Error> {
        val response = accountDeleteApi.accountResourceDelete()
        return try {
            // The empty lambda drops the response value, which gives Outcome<Unit, Error> on
            // success.
            response.mapSuccess { }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
    }

    override suspend fun getShopperAccount(): Outcome<ShopperAccount, Error> {
        val response = accountSelfApi.accountResourceSelf()
        val parsed = try {
            response.mapSuccess { it.parseAsDto<AccountValue>() }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
        return parsed.mapSuccess { it.toDomain() }
    }

    override suspend fun getShopperAttributesInputFields(attributeUsage: ShopperAttributeInput.AttributesUsage): Outcome<List<ShopperAttributeInput>, Error> {
        val response = accountMetadataApi.accountResourceMetadata()
        val parsed = try {
            response.mapSuccess { it.parseAsDto<AccountMetadata>() }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
        // attributeUsage plays no part in the request; it is only passed to the conversion of the
        // parsed attributes, which runs outside the try.
        return parsed.mapSuccess { it.attributes.toDomain(attributeUsage) }
    }

    /**
     * With optional = true, "" or "  " becomes null; with optional = false, "  " stays "  ". Null
     * stays null either way.
     */
    private fun String?.nullIfBlankOptional(optional: Boolean): String? =
        if (optional && this?.isBlank() == true) null else this

    /**
     * Only the eight text fields from givenName to zipCode go through the blank check. dob, the
     * opt-in flags, paypalEmail, venmoAccount, selectedStore, waysToShop, password and loyaltyId
     * are copied as they are.
     */
    private fun ShopperAttributes.toNetworkModel(optional: Boolean) = AccountAttributeInput(
        givenName = givenName.nullIfBlankOptional(optional),
        surName = surName.nullIfBlankOptional(optional),
        dob = dob,
        phone = phone.nullIfBlankOptional(optional),
        email = email.nullIfBlankOptional(optional),
        street = street.nullIfBlankOptional(optional),
        city = city.nullIfBlankOptional(optional),
        state = state.nullIfBlankOptional(optional),
        zipCode = zipCode.nullIfBlankOptional(optional),
        optInEmail = optInEmail,
        optInAccount = optInAccount,
        optInOver21 = optInOver21,
        optInPush = optInPush,
        paypalEmail = paypalEmail,
        venmoAccount = venmoAccount,
        selectedStore = selectedStore,
        waysToShop = waysToShop,
        password = password,
        loyaltyId = loyaltyId,
    )

    override suspend fun updateShopperAccount(attributes: ShopperAttributes): Outcome<ShopperAccount, Error> {
        // optional = false sends blank strings as they are instead of turning them into null,
        // unlike createShopperAccount.
        val response = accountUpdateApi.accountResourceUpdate(attributes.toNetworkModel(optional = false))
        val parsed = try {
            response.mapSuccess { it.parseAsDto<AccountValue>() }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
        // mapError applies only to the error side, so a server 409 can be rewritten there. An
        // Error.Unknown from parsing fails the Error.Request check and comes back unchanged.
        return parsed
            .mapSuccess { it.toDomain() }
            .mapError(::tryParseUpdateAccountError)
    }

    /**
     * Transform a 409 Error.Request into one that names the conflicting attribute.
     * - 409 conflict with value "email" -> "email_already_exists"
     * - 409 conflict with value "phone" -> "phone_already_exists"
     */
    private fun tryParseUpdateAccountError(error: Error): Error {
        // Only Error.Request values with status 409 are examined; every other error is returned as
        // it is.
        if (error !is Error.Request) return error
        if (error.statusCode != 409) return error

        // Try to parse structured validation response
        val validationResponse = try {
            // A null additionalData or body gives a null validationResponse, so the error comes
            // back unchanged. A new lenient Json instance is built on each call, and
            // ignoreUnknownKeys stops extra fields from failing the decode.
            error.additionalData?.body?.let {
                Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                }.decodeFromString(Account409ValidationResponse.serializer(), it)
            }
        } catch (e: Exception) {
            // A body that doesn't decode as Account409ValidationResponse leaves the original error
            // in place and does not throw.
            null
        }

        // Only the first conflicting attribute counts: ["phone", "email"] gives
        // "phone_already_exists". An empty or null list gives null.
        val value = validationResponse?.conflictingAttributes?.firstOrNull()

        // copy keeps the status code and other fields and replaces only errorCode; any other
        // attribute name leaves the error unchanged.
        return when (value) {
            "email" -> error.copy(errorCode = "email_already_exists")
            "phone" -> error.copy(errorCode = "phone_already_exists")
            else -> error
        }
    }

    /**
     * inputMethod is typed Any, so the usage values below are found with runtime type checks. An
     * input method of any other type gives null for all three.
     */
    class InputData(
        val inputMethod: Any,
        val shopperAttributeInputShopperAttribute: ShopperAttributeInput.InputShopperAttribute,
        val inputType: ShopperAttributeInput.KeyboardOption?,
    ) {

        /**
         * Sets inputType to TEXT when the caller gives no keyboard option.
         */
        constructor(inputMethod: Any, shopperAttributeInputShopperAttribute: ShopperAttributeInput.InputShopperAttribute) : this(
            inputMethod,
            shopperAttributeInputShopperAttribute, ShopperAttributeInput.KeyboardOption.TEXT,
        )

        /**
         * Worked out once at construction from the runtime type of inputMethod.
         */
        val registrationUsage: AccountAttributeUsage? = when (inputMethod) {
            is AccountAttributePasswordInputMethod -> inputMethod.registrationUsage
            is AccountAttributeDateInputMethod -> inputMethod.registrationUsage
            is AccountAttributeBooleanInputMethod -> inputMethod.registrationUsage
            is AccountAttributePhoneInputMethod -> inputMethod.registrationUsage
            is AccountAttributeEmailInputMethod -> inputMethod.registrationUsage
            is AccountAttributeTextInputMethod -> inputMethod.registrationUsage
            else -> null // Unknown or unsupported input method
        }

        val updateUsage: AccountAttributeMutability? = when (inputMethod) {
            is AccountAttributePasswordInputMethod -> inputMethod.updateUsage
            is AccountAttributeDateInputMethod -> inputMethod.updateUsage
            is AccountAttributeBooleanInputMethod -> inputMethod.updateUsage
            is AccountAttributePhoneInputMethod -> inputMethod.updateUsage
            is AccountAttributeEmailInputMethod -> inputMethod.updateUsage
            is AccountAttributeTextInputMethod -> inputMethod.updateUsage
            else -> null // Unknown or unsupported input method
        }

        /**
         * Each branch reads the same updateUsage property as updateUsage above, only in a
         * different order, so the two values always match.
         */
        val mutability: AccountAttributeMutability? = when (inputMethod) {
            is AccountAttributeBooleanInputMethod -> inputMethod.updateUsage
            is AccountAttributeDateInputMethod -> inputMethod.updateUsage
            is AccountAttributePasswordInputMethod -> inputMethod.updateUsage
            is AccountAttributePhoneInputMethod -> inputMethod.updateUsage
            is AccountAttributeEmailInputMethod -> inputMethod.updateUsage
            is AccountAttributeTextInputMethod -> inputMethod.updateUsage
            else -> null
        }

        /**
         * Compares only the three constructor values. The derived usages follow from inputMethod,
         * so they can't differ when inputMethod is equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InputData) return false
            if (inputMethod != other.inputMethod) return false
            if (shopperAttributeInputShopperAttribute != other.shopperAttributeInputShopperAttribute) return false
            return inputType == other.inputType
        }

        /**
         * Combines the same three values as equals with the multiplier 31, so equal objects get
         * equal hash codes. A null inputType adds 0 before the final step.
         */
        override fun hashCode(): Int {
            var result = inputMethod.hashCode()
            result = 31 * result + shopperAttributeInputShopperAttribute.hashCode()
            result = 31 * result + (inputType?.hashCode() ?: 0)
            return result
        }

        /**
         * Shows only the constructor values, not the derived usages.
         */
        override fun toString(): String =
            "InputData(inputMethod=$inputMethod, shopperAttributeInputShopperAttribute=$shopperAttributeInputShopperAttribute, inputType=$inputType)"
    }
}
