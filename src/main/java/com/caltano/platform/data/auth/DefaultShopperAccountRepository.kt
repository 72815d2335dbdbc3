/*
 * Keeps one shopper account in step between a remote source and a JSON copy cached in local
 * settings. Reads go through a DataFetchDelegate built from three lambdas: the remote fetcher, a
 * local fetcher that decodes the cached JSON, and a writer that stores fetched accounts. Create
 * and update write the returned account to the cache only when the remote call succeeds. Delete
 * clears local data only after the remote delete succeeds. The mapping functions at the end copy
 * every field between the domain and local models.
 */
package com.caltano.platform.data.auth

import com.caltano.platform.data.shopperaccount.DefaultShopperAccountLocalDataSource
import com.caltano.platform.data.shopperaccount.ShopperAccountRemoteDataSource
import com.caltano.platform.data.shopperaccount.model.local.LocalShopperAccount
import com.caltano.platform.data.shopperaccount.model.local.LocalShopperAttributes
import com.caltano.platform.data.shopperaccount.model.local.LocalShopperLinks
import com.caltano.platform.domain.auth.TenantAccountFlowOperation
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.framework.data.dfd.DataFetchDelegate
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.consumer.api.DefaultApi
import kotlinx.serialization.json.Json

/**
 * The repository owns no cache state of its own; the cached account lives in the local data
 * source's settings under the key "shopper-account".
 */
class DefaultShopperAccountRepository(
    private val remoteDataSource: ShopperAccountRemoteDataSource,
    internal val localDataSource: DefaultShopperAccountLocalDataSource,
    api: DefaultApi,
) {
    /**
     * The delegate is keyed by Unit because only one account is cached, so every fetch shares a
     * single entry.
     */
    private val fetchDelegate: DataFetchDelegate<Unit, ShopperAccount, Error> = DataFetchDelegate(
        fromRemote = {
            remoteDataSource.getShopperAccount()
        },
        localFetcher = {
            // Cached account is stored as JSON in the local settings.
            val localAccount: Outcome<LocalShopperAccount, Error> = try {
                // Any exception from reading the setting or decoding it becomes an Outcome.Error
                // instead of escaping the suspend call.
                Outcome.Success(
                    Json.decodeFromString<LocalShopperAccount>(
                        localDataSource.settings.getString("shopper-account"),
                    ),
                )
            } catch (e: Exception) {
                // The exception is kept as the cause, so callers can tell a missing cache from a corrupt
                // one.
                Outcome.Error(Error.Unknown(e))
            }
            localAccount.mapSuccess {
                // mapSuccess converts only a decoded account; an error passes through unchanged.
                it.toGeneral()
            }
        },
        localWriter = { _, account ->
            localDataSource.storeShopperAccount(account.toLocal())
        },
    )

    /**
     * forceRefresh is handed to the delegate unchanged with the single Unit key.
     */
    suspend fun getShopperAccount(forceRefresh: Boolean): Outcome<ShopperAccount, Error> {
        return fetchDelegate.fetch(Unit, forceRefresh)
    }

    /**
     * Passes false, so a cached account can answer. A failed fetch stays an error instead of
     * becoming a default operation. For example, a loyaltyId of "" or null yields LINK_LOYALTY_ID,
     * and "123" yields AUTHENTICATED.
     */
    suspend fun getRequiredTenantAccountOperation() =
        getShopperAccount(false).mapSuccess {
            it.requiredTenantAccountOperation()
        }

    /**
     * Goes straight to the remote source; these input fields are neither cached nor mapped.
     */
    suspend fun getShopperAttributesInputFields(attributeUsage: ShopperAttributeInput.AttributesUsage) =
        remoteDataSource.getShopperAttributesInputFields(attributeUsage)

    suspend fun createShopperAccount(attributes: ShopperAttributes): Outcome<ShopperAccount, Error> {
        // A failed create returns its error and leaves any existing cached account untouched.
        return remoteDataSource.createShopperAccount(attributes).doOnSuccess {
            localDataSource.storeShopperAccount(it.toLocal())
        }
    }

    suspend fun updateShopperAccount(attributes: ShopperAttributes): Outcome<ShopperAccount, Error> {
        // As with create, the cache is replaced only when the remote update succeeds.
        return remoteDataSource.updateShopperAccount(attributes).doOnSuccess {
            localDataSource.storeShopperAccount(it.toLocal())
        }
    }

    suspend fun deleteShopperAccount(): Outcome<Unit, Error> {
        // The remote delete runs first, so a failed remote delete keeps the local account data in
        // place.
        return remoteDataSource.deleteShopperAccount().doOnSuccess {
            localDataSource.deleteAccountData()
        }
    }

    /**
     * Clears only local data and makes no remote call.
     */
    suspend fun deleteAccountData() = localDataSource.deleteAccountData()
}

/** A shopper with a loyalty id is signed in at the retailer; without one it still has to be linked. */
private fun ShopperAccount.requiredTenantAccountOperation() =
    if (attributes.loyaltyId.isNullOrEmpty()) TenantAccountFlowOperation.LINK_LOYALTY_ID
    else TenantAccountFlowOperation.AUTHENTICATED

/**
 * Reverses toLocal: each attribute and link is copied by name, so the two mappings must gain new
 * fields together.
 */
private fun LocalShopperAccount.toGeneral() = ShopperAccount(
    id = id,
    attributes = localShopperAttributes.run {
        ShopperAttributes(
            givenName = givenName, surName = surName, dob = dob, phone = phone, email = email,
            zipCode = zipCode, street = street, city = city, state = state, optInAccount = optInAccount,
            optInEmail = optInEmail, optInPush = optInPush, selectedStore = selectedStore,
            optInOver21 = optInOver21, paypalEmail = paypalEmail, venmoAccount = venmoAccount,
            loyaltyId = loyaltyId, loyaltyAlternateId = loyaltyAlternateId, waysToShop = waysToShop,
        )
    },
    links = localShopperLinks.run {
        ShopperLinks(
            register = register, signIn = signIn, update = update, delete = delete,
            startPhoneVerification = startPhoneVerification, finishPhoneVerification = finishPhoneVerification,
            finishPhoneVerificationWithSelectedStore = finishPhoneVerificationWithSelectedStore,
            finishPhoneVerificationWithLoyaltyId = finishPhoneVerificationWithLoyaltyId, metadata = metadata,
        )
    },
)

/**
 * Used by the delegate's writer and by create and update to build what is stored as the cached
 * account.
 */
fun ShopperAccount.toLocal(): LocalShopperAccount {
    // Named arguments, so two fields of the same type can't be swapped.
    val localAttributes = attributes.run {
        LocalShopperAttributes(
            givenName = givenName, surName = surName, dob = dob, phone = phone, email = email, street = street,
            city = city, state = state, zipCode = zipCode, optInOver21 = optInOver21, optInEmail = optInEmail,
            optInPush = optInPush, optInAccount = optInAccount, paypalEmail = paypalEmail,
            venmoAccount = venmoAccount, selectedStore = selectedStore, loyaltyId = loyaltyId,
            loyaltyAlternateId = loyaltyAlternateId, waysToShop = waysToShop,
        )
    }
    val localLinks = links.run {
        LocalShopperLinks(
            metadata = metadata, register = register, signIn = signIn,
            startPhoneVerification = startPhoneVerification, finishPhoneVerification = finishPhoneVerification,
            finishPhoneVerificationWithSelectedStore = finishPhoneVerificationWithSelectedStore,
            finishPhoneVerificationWithLoyaltyId = finishPhoneVerificationWithLoyaltyId,
            update = update, delete = delete,
        )
    }
    // Positional arguments here follow the constructor order of id, attributes, then links.
    return LocalShopperAccount(id, localAttributes, localLinks)
}
