package com.caltano.platform.feature.cashback

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackRepository
import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.feature.core.cashback.models.RebateAwardStatus
import com.caltano.platform.feature.data.cashback.DefaultCashbackRemoteDataSource
import com.caltano.platform.feature.data.cashback.DefaultCashbackWalletApi
import com.caltano.platform.feature.data.cashback.DefaultCashoutApi
import com.caltano.platform.feature.data.cashback.activity.DefaultCashbackActivityApi
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.CashoutRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActivityRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesWalletRoutesApi
import com.caltano.platform.util.email.DefaultEmailValidator
import com.caltano.platform.util.phone.DefaultPhoneValidator
import com.caltano.platform.util.venmo.VenmoUserNameValidator
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J25: the cashback balance, an activity's details and a cash-out through the cashback interactor, repository and data source against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CashbackTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun cashingOutEmptiesTheBalanceAndAnEmptyBalanceIsRefused() = runBlocking {
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            if (method.name == "getShopperIdOrNull") "cust-1" else error(method.name)
        } as ShopperAccountInteractor
        val remote = with(standIn) {
            DefaultCashbackRemoteDataSource(
                config,
                DefaultCashbackWalletApi(RebatesWalletRoutesApi(requester, http, errorHandler = errors)),
                DefaultCashoutApi(CashoutRoutesApi(requester, http, errorHandler = errors)),
                DefaultCashbackActivityApi(RebatesActivityRoutesApi(requester, http, errorHandler = errors)),
            )
        }
        val emails = DefaultEmailValidator()
        val cashback = DefaultCashbackInteractor(DefaultCashbackRepository(remote), emails, VenmoUserNameValidator(emails, DefaultPhoneValidator()), shopper)

        val details = (cashback.getCashbackBalanceDetails() as Outcome.Success).value
        assertEquals(1275, details.cashbackInCents)
        assertEquals(listOf("$2.00"), details.expiringSoonList.map { it.amount })
        assertEquals(listOf(RebateAwardStatus.APPROVED, RebateAwardStatus.PENDING), details.recentActivity.map { it.status })
        // A pending activity without a claim can still have one filed.
        assertTrue(details.recentActivity.all { it.canFileClaim })

        // The details of one activity always come back as a store transaction.
        val activity = (cashback.getCashbackBalanceActivity("act-2", RebateActivityType.RECEIPT_SCAN) as Outcome.Success).value
        assertEquals(RebateActivityType.TLOG, activity.activityType)
        assertTrue(cashback.getCashbackBalanceActivity("act-9", RebateActivityType.TLOG) is Outcome.Error)

        assertEquals(Outcome.Success(Unit), cashback.cashoutCashbackBalanceWithPaypal("pat@example.com"))
        assertEquals(0, (cashback.getCashbackBalanceDetails() as Outcome.Success).value.cashbackInCents)
        assertTrue(cashback.cashoutCashbackBalanceWithVenmo("pat_lee") is Outcome.Error)
    }
}
