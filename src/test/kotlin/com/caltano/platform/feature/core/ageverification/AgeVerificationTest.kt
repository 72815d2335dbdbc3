/*
 * Checks the age rules through the result store with forceRemote false, plus the interactor's
 * ageVerifiedResult property after a successful fetch. Each case builds its own interactor over a
 * proxy that returns the given account outcome for getShopperAccount and throws
 * UnsupportedOperationException for anything else.
 */
package com.caltano.platform.feature.core.ageverification

import com.caltano.platform.data.ageverification.impl.DefaultAgeVerificationLocalDataSource
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.feature.core.ageverification.models.AgeVerifiedResult
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Test

class AgeVerificationTest {

    /**
     * The proxy returns the outcome object as it is. For the suspend call, that value is taken as
     * the result directly.
     */
    private fun interactor(account: Outcome<ShopperAccount?, Error>) = DefaultAgeVerificationInteractor(
        DefaultAgeVerificationLocalDataSource(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            if (method.name == "getShopperAccount") account else throw UnsupportedOperationException(method.name)
        } as ShopperAccountInteractor,
    )

    /**
     * Wraps an account whose only non-null attribute is the birth date in a successful outcome.
     */
    private fun bornOn(dob: LocalDate?) = Outcome.Success(
        ShopperAccount(
            "cust-1",
            ShopperAttributes(null, null, dob, null, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null),
            ShopperLinks(null, null, null, null, null, null, null, null, null),
        ),
    )

    @Test
    fun underTwentyOneIsRefusedAndTheResultIsKeptOnceWorkedOut() = runBlocking {
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // A birth date 21 years ago plus one day means the shopper turns 21 tomorrow, so the fetch
        // below is forbidden.
        val store = interactor(bornOn(today.minus(DatePeriod(years = 21)).plus(DatePeriod(days = 1)))).ageVerifiedResultStore
        assertEquals(Outcome.Success(AgeVerifiedResult.AccessForbidden), store.fetch(Unit, forceRemote = false))
        // A birth date exactly 21 years before today is granted.
        val adult = interactor(bornOn(today.minus(DatePeriod(years = 21))))
        assertEquals(Outcome.Success(AgeVerifiedResult.AccessGranted), adult.ageVerifiedResultStore.fetch(Unit, forceRemote = false))
        // After a successful fetch, the granted result can also be read from ageVerifiedResult.
        assertEquals(AgeVerifiedResult.AccessGranted, adult.ageVerifiedResult)
        // A missing birth date grants access.
        assertEquals(Outcome.Success(AgeVerifiedResult.AccessGranted), interactor(bornOn(null)).ageVerifiedResultStore.fetch(Unit, false))
        // A network error on the account read comes back as AccountError, not as the network
        // error.
        assertEquals(
            Outcome.Error(AgeVerificationError.AccountError()),
            interactor(Outcome.Error(Error.Network)).ageVerifiedResultStore.fetch(Unit, false),
        )
    }
}
