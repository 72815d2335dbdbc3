/*
 * Stores one shopper account as a JSON string in a settings store named "shopper-account", under a
 * key of the same name. Saving and removing both switch to the same coroutine context, and clear()
 * simply removes the account.
 */
package com.caltano.platform.data.shopperaccount

import com.caltano.platform.data.settings.RusshwolfSwiftlySettings
import com.caltano.platform.data.shopperaccount.koin.singleThreadedContext
import com.caltano.platform.data.shopperaccount.model.local.LocalShopperAccount
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

public class DefaultShopperAccountLocalDataSource(
    factory: AndroidSwiftlySettingsFactory,
) : Clearable {

    internal val settings: RusshwolfSwiftlySettings = factory.create("shopper-account")
    private val coroutineContext: CoroutineContext = singleThreadedContext

    override suspend fun clear() {
        deleteAccountData()
    }

    /**
     * Saves the account data to persistent storage of the device.
     * @param account the account data to store.
     */
    internal suspend fun storeShopperAccount(account: LocalShopperAccount) {
        withContext(coroutineContext) {
            // If serialization fails, the failure is dropped: nothing is written and any
            // previously stored account stays as it was.
            runCatching {
                Json.encodeToString(
                    LocalShopperAccount.serializer(),
                    account
                )
            }.onSuccess { jsonAccount ->
                settings.putString(key = "shopper-account", jsonAccount)
            }
        }
    }

    /**
     * Removes the stored account data.
     */
    internal suspend fun deleteAccountData() {
        // Uses the same key as storeShopperAccount, so changing one without the other would leave
        // the saved account in place.
        withContext(coroutineContext) { settings.remove("shopper-account") }
    }
}
