/*
 * Checks how the Airship and Synorio sources identify a signed-in shopper or anonymize a
 * signed-out one. Both SDKs are dynamic proxies that log each call into the shared list and answer
 * null, which the sources treat as a failed identification. The Synorio test relies on real
 * waiting, since its retry runs on Dispatchers.Default.
 */
package com.caltano.platform.feature.inbox

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.domain.auth.model.ShopperProfile
import com.caltano.platform.feature.inbox.airship.AirshipNativeSdk
import com.caltano.platform.feature.inbox.airship.AirshipShopperIdentificationRemoteDataSource
import com.caltano.platform.feature.inbox.synorio.SynorioNativeSdk
import com.caltano.platform.feature.inbox.synorio.SynorioShopperIdentificationRemoteDataSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ShopperIdentificationTest {
    private val calls = mutableListOf<String>()

    /** An SDK whose setUserIdentity answers nothing (null), as a failed identification does. */
    private inline fun <reified T> sdk(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
        synchronized(calls) { calls += if (method.name == "setUserIdentity") "identify ${args[0]}" else method.name }
        null
    } as T

    private fun account(profile: ShopperProfile) = ShopperAccount(
        "cust-1",
        ShopperAttributes(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null),
        ShopperLinks(null, null, null, null, null, null, null, null, null),
        profile,
    )

    @Test
    fun airshipAnonymizesWhenTheAccountHasNoAirshipId() = runBlocking {
        val source = AirshipShopperIdentificationRemoteDataSource(sdk<AirshipNativeSdk>())
        source.identifyAccount(account(ShopperProfile(airshipId = null)))
        source.identifyAccount(null)
        source.identifyAccount(account(ShopperProfile(airshipId = "air-9")))
        // No Airship id and a null account each anonymize, and the id air-9 gives an identify
        // followed by an anonymize, because the identity call answers null.
        assertEquals(listOf("anonymize", "anonymize", "identify air-9", "anonymize"), calls)
    }

    @Test
    fun synorioRetriesWithTheAccountIdAndASignOutCancelsTheRetry() = runBlocking {
        val source = SynorioShopperIdentificationRemoteDataSource(sdk<SynorioNativeSdk>(), Dispatchers.Default)
        source.identifyAccount(account(ShopperProfile(synorioId = null)))
        assertEquals(emptyList<String>(), calls)
        // Nothing is logged at first; after 2.3 seconds the one retry has used the account id
        // cust-1, since the profile has no Synorio id.
        delay(2300)
        assertEquals(listOf("identify cust-1"), calls)

        calls.clear()
        source.identifyAccount(account(ShopperProfile(synorioId = "syn-5")))
        source.identifyAccount(null)
        delay(2300)
        // With a Synorio id the identify runs at once, and the sign-out anonymizes with no later
        // retry logged during the wait.
        assertEquals(listOf("identify syn-5", "anonymize"), calls)
    }
}
