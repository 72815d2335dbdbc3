/*
 * Drives the age check's result store with a reflection proxy as the account interactor, counting
 * how often the account is read. The proxy rejects every method except getShopperAccount and maps
 * the given outcome's birth date into an account. One helper therefore covers a birth date, a
 * missing birth date and a read error. The shared counter is reset before a repeated check, so the
 * count shows whether the result was answered from what is held or the account was read again.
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

/** The age check that the restricted deals start (J10): worked out from the account's birth date, kept once known. */
class AgeVerificationInteractorTest {
    /**
     * The proxy increments this on every call. It is shared by every interactor made within one
     * test.
     */
    private var accountReads = 0

    /** The age check over an account interactor that answers [account]: the birth date of its account, or an error. */
    private fun ageCheck(account: Outcome<LocalDate?, Error>): DefaultAgeVerificationInteractor {
        // check throws IllegalStateException naming any method other than getShopperAccount.
        val interactor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            check(method.name == "getShopperAccount") { method.name }
            accountReads++
            account.mapSuccess { dob -> ShopperAccount("shopper-1", attributes(dob), links) }
        } as ShopperAccountInteractor
        return DefaultAgeVerificationInteractor(DefaultAgeVerificationLocalDataSource(), interactor)
    }

    /**
     * fetch(Unit, false) asks without forcing a refresh. runBlocking lets the tests call it from
     * non-suspending code.
     */
    private fun DefaultAgeVerificationInteractor.check() = runBlocking { ageVerifiedResultStore.fetch(Unit, false) }

    @Test
    fun twentyOneYearsAndOverOrNoBirthDateGrantUnderTwentyOneForbidsAndTheResultIsKept() {
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // A birth date exactly 21 years before today is the 21st birthday, which is the last date
        // that grants access.
        val twentyFirstBirthdayToday = today.minus(DatePeriod(years = 21))
        assertEquals(Outcome.Success(AgeVerifiedResult.AccessGranted), ageCheck(Outcome.Success(twentyFirstBirthdayToday)).check())
        // An account with no birth date is granted access.
        assertEquals(Outcome.Success(AgeVerifiedResult.AccessGranted), ageCheck(Outcome.Success(null)).check())
        // One day later than the 21st-birthday date means the shopper is still under 21 today, so
        // access is forbidden.
        val tomorrowTwentyOne = ageCheck(Outcome.Success(twentyFirstBirthdayToday.plus(DatePeriod(days = 1))))
        assertEquals(Outcome.Success(AgeVerifiedResult.AccessForbidden), tomorrowTwentyOne.check())
        // Known once, the result is not worked out again.
        accountReads = 0
        // The same interactor is asked again with the counter at zero. A forbidden result held
        // from the first check is returned with no account read.
        assertEquals(Outcome.Success(AgeVerifiedResult.AccessForbidden), tomorrowTwentyOne.check())
        assertEquals(0, accountReads)
    }

    @Test
    fun anAccountThatCantBeReadFailsTheCheckAndTheNextCheckAsksAgain() {
        val unread = ageCheck(Outcome.Error(Error.Network))
        // A failed account read becomes AgeVerificationError.AccountError, whatever the underlying
        // error.
        assertEquals(Outcome.Error(AgeVerificationError.AccountError()), unread.check())
        accountReads = 0
        // After a failure, the next check reads the account again (one read), so an error is not
        // held the way a result is.
        unread.check()
        assertEquals(1, accountReads)
    }

    /**
     * All nine link fields are null.
     */
    private val links = ShopperLinks(null, null, null, null, null, null, null, null, null)

    private fun attributes(dob: LocalDate?) = ShopperAttributes(
        givenName = "Dana", surName = "Reyes", dob = dob, phone = null, email = null, zipCode = null, street = null,
        city = null, state = null, optInAccount = null, optInEmail = null, optInPush = null, selectedStore = null,
        optInOver21 = null, paypalEmail = null, venmoAccount = null, waysToShop = null,
    )
}
