/*
 * Resolves a token to the shopper's account id and anonymous flag, and caches each result in
 * memory per token for the life of the repository. On a cache miss it asks the remote data source,
 * copies the account attributes and link hrefs into local storage, then builds a
 * GetShopperIdResult and caches it. The cache map is read and written only while holding the
 * mutex, but the remote call runs outside the lock.
 */
package com.caltano.platform.data.auth

import com.caltano.platform.data.shopperaccount.DefaultShopperAccountLocalDataSource
import com.caltano.platform.data.shopperaccount.model.local.LocalShopperAccount
import com.caltano.platform.data.shopperaccount.model.local.LocalShopperAttributes
import com.caltano.platform.data.shopperaccount.model.local.LocalShopperLinks
import com.caltano.platform.domain.auth.custom.GetShopperIdResult
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DefaultShopperIdAuthRepository(
    private val shopperIdAuthRemoteDataSource: DefaultShopperIdAuthRemoteDataSource,
    private val shopperAccountLocalDataSource: DefaultShopperAccountLocalDataSource
) {

    /**
     * Keyed by the raw token string; nothing here removes entries, so the first successful result
     * for a token is reused on every later call.
     */
    private val cache: MutableMap<String, GetShopperIdResult> = mutableMapOf()
    private val cacheMutex = Mutex()

    suspend fun getShopperIdForToken(bryt: String): Outcome<GetShopperIdResult, Error> {
        // The lock is held only for the lookup, so two concurrent misses for the same token can
        // both reach the remote source, and the later write overwrites the cache entry.
        val cachedResult = cacheMutex.withLock { cache[bryt] }
        if (cachedResult != null) {
            return Outcome.Success(cachedResult)
        }
        // An error outcome skips the storing and caching steps below, so the next call with that
        // token tries the remote request again.
        return shopperIdAuthRemoteDataSource.getShopperIdForToken(bryt)
            .doOnSuccess { shopperRootValue ->
                shopperAccountLocalDataSource.storeShopperAccount(
                    LocalShopperAccount(
                        id = shopperRootValue.embedded.account.attributes.id,
                        localShopperAttributes = shopperRootValue.embedded.account.attributes.run {
                            LocalShopperAttributes(
                                givenName = givenName,
                                surName = surName,
                                dob = dob,
                                phone = phone,
                                email = email,
                                street = street,
                                city = city,
                                state = state,
                                zipCode = zipCode,
                                optInOver21 = optInOver21,
                                optInEmail = optInEmail,
                                optInPush = optInPush,
                                optInAccount = optInAccount,
                                paypalEmail = paypalEmail,
                                venmoAccount = venmoAccount,
                                selectedStore = selectedStore,
                                loyaltyId = loyaltyId,
                                loyaltyAlternateId = loyaltyAlternateId,
                                waysToShop = waysToShop
                            )
                        },
                        localShopperLinks = shopperRootValue.embedded.account.links.run {
                            // Each link keeps only its href, and a link missing from the response
                            // becomes a null field.
                            LocalShopperLinks(
                                metadata = metadata?.href,
                                register = register?.href,
                                signIn = signIn?.href,
                                startPhoneVerification = startPhoneVerification?.href,
                                finishPhoneVerification = finishPhoneVerification?.href,
                                finishPhoneVerificationWithSelectedStore = finishPhoneVerificationWithSelectedStore?.href,
                                finishPhoneVerificationWithLoyaltyId = finishPhoneVerificationWithLoyaltyId?.href,
                                update = update?.href,
                                delete = delete?.href
                            )
                        }
                    )
                )
            }
            .mapSuccess { shopperRootValue ->
                GetShopperIdResult(shopperRootValue.embedded.account.attributes.id, shopperRootValue.shopper.anonymous)
            }
            .doOnSuccess {
                // Caching is the last step, after the account has been stored, so a token that is
                // already cached had its local account written on an earlier call.
                cacheMutex.withLock { cache[bryt] = it }
            }
    }
}
