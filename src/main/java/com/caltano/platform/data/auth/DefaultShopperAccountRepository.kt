package com.caltano.platform.data.auth

import com.caltano.platform.data.shopperaccount.DefaultShopperAccountLocalDataSource
import com.caltano.platform.data.shopperaccount.ShopperAccountRemoteDataSource
import com.caltano.platform.data.shopperaccount.model.local.LocalShopperAccount
import com.caltano.platform.data.shopperaccount.model.local.LocalShopperAttributes
import com.caltano.platform.data.shopperaccount.model.local.LocalShopperLinks
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.framework.data.dfd.DataFetchDelegate
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.consumer.api.DefaultApi
import kotlinx.serialization.json.Json

class DefaultShopperAccountRepository(
    private val remoteDataSource: ShopperAccountRemoteDataSource,
    private val localDataSource: DefaultShopperAccountLocalDataSource,
    api: DefaultApi,
) {
    private val fetchDelegate: DataFetchDelegate<Unit, ShopperAccount> = DataFetchDelegate(
        remoteFetchFunction = {
            remoteDataSource.getShopperAccount()
        },
        diskFetchFunction = {
            // Cached account is stored as JSON in the local settings.
            val localAccount: Outcome<LocalShopperAccount> = try {
                // Any read or decode failure, such as malformed JSON, becomes an error outcome
                // instead of escaping from the disk fetch.
                Outcome.Success(
                    Json.decodeFromString<LocalShopperAccount>(
                        localDataSource.settings.getString("shopper-account"),
                    ),
                )
            } catch (e: Exception) {
                // The exception is dropped, so callers cannot tell a missing cache from a corrupt
                // one.
                Outcome.Error(Error.Unknown(null))
            }
            localAccount.mapSuccess {
                it.toGeneral()
            }
        },
        mapAndSaveFunction = {
            Outcome.Success(it.toGeneral())
        },
    )

    suspend fun getShopperAccount(forceRefresh: Boolean): Outcome<ShopperAccount> {
        return fetchDelegate.fetch(Unit, forceRefresh)
    }

    /**
     * Reads through the delegate without forcing a refresh.
     */
    suspend fun getRequiredTenantAccountOperation() =
        getShopperAccount(false).mapSuccess {
            it.requiredTenantAccountOperation()
        }

    suspend fun createShopperAccount(attributes: ShopperAttributes): Outcome<ShopperAccount> {
        // The local copy is written only after the remote call succeeds, so a failed create leaves
        // the cache unchanged.
        return remoteDataSource.createShopperAccount(attributes).doOnSuccess {
            localDataSource.setShopperAccount(it)
        }
    }

    suspend fun updateShopperAccount(attributes: ShopperAttributes): Outcome<ShopperAccount> {
        return remoteDataSource.updateShopperAccount(attributes).doOnSuccess {
            localDataSource.setShopperAccount(it)
        }
    }

    suspend fun deleteShopperAccount(): Outcome<Unit> {
        // The cache is cleared only when the remote delete succeeds; after a failure the cached
        // account stays readable.
        return remoteDataSource.deleteShopperAccount().doOnSuccess {
            localDataSource.clearShopperAccount()
        }
    }

}

fun ShopperAccount.toLocal(): LocalShopperAccount {
    // Arguments are positional, so their order must match the LocalShopperAttributes constructor.
    // Swapping two fields of the same type would still compile but store values under the wrong
    // names.
    val localAttributes = LocalShopperAttributes(
        attributes.firstName,
        attributes.lastName,
        attributes.birthDate,
        attributes.email,
        attributes.phoneNumber,
        attributes.postalCode,
        attributes.storeId,
        attributes.loyaltyCardNumber,
        attributes.preferredLanguage,
        attributes.emailOptIn,
        attributes.smsOptIn,
        attributes.pushOptIn,
        attributes.gender,
        attributes.termsAccepted,
        attributes.addressLine1,
        attributes.addressLine2,
        attributes.city,
        attributes.state,
        attributes.country,
    )
    val localLinks = LocalShopperLinks(
        links.self,
        links.profile,
        links.preferences,
        links.addresses,
        links.loyalty,
        links.rewards,
        links.orders,
        links.termsOfService,
        links.privacyPolicy,
    )
    return LocalShopperAccount(id, localAttributes, localLinks)
}
