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
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.loyalty.api.CashoutRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActivityRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesWalletRoutesApi
import com.caltano.platform.util.email.DefaultEmailValidator
import com.caltano.platform.util.phone.DefaultPhoneValidator
import com.caltano.platform.util.venmo.VenmoUserNameValidator
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusArguments
import com.caltano.platform.ui.cashback.balancestatus.DefaultCashbackBalanceStatusViewModel
import com.caltano.platform.ui.cashback.account.email.CashbackEmailArguments
import com.caltano.platform.ui.cashback.account.email.CashbackEmailIntent
import com.caltano.platform.ui.cashback.account.email.DefaultCashbackEmailViewModel
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cashback interactor over the stand-in, as the app's cashback modules build it. */
fun cashbackInteractor(standIn: StandIn, shopper: ShopperAccountInteractor): DefaultCashbackInteractor {
    val remote = with(standIn) {
        DefaultCashbackRemoteDataSource(
            config,
            DefaultCashbackWalletApi(RebatesWalletRoutesApi(requester, http, errorHandler = errors)),
            DefaultCashoutApi(CashoutRoutesApi(requester, http, errorHandler = errors)),
            DefaultCashbackActivityApi(RebatesActivityRoutesApi(requester, http, errorHandler = errors)),
        )
    }
    // The same email validator instance goes to the interactor and into the Venmo user-name
    // validator, which also receives a phone validator.
    val emails = DefaultEmailValidator()
    return DefaultCashbackInteractor(DefaultCashbackRepository(remote), emails, VenmoUserNameValidator(emails, DefaultPhoneValidator()), shopper)
}

/** J25: the cashback balance, an activity's details and a cash-out through the cashback interactor, repository and data source against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CashbackTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    /**
     * Only the id is set, and it matches the id the proxy returns for getShopperIdOrNull. All
     * attributes and links are null.
     */
    private val account = ShopperAccount(
        "cust-1",
        ShopperAttributes(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null),
        ShopperLinks(null, null, null, null, null, null, null, null, null),
    )

    // The account service is not this part's: it answers the shopper id and the account, and refuses every update.
    private fun cashback(): DefaultCashbackInteractor {
        // The proxy answers by method name alone and ignores the arguments. Any other method
        // throws IllegalStateException carrying its name, so a new call from the cashback code
        // fails the test and names the call. When a suspend method is called through the proxy,
        // the value returned directly counts as its result without suspending.
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            when (method.name) {
                "getShopperIdOrNull" -> "cust-1"
                "getShopperAccount" -> Outcome.Success(account)
                "updateShopperAccount" -> Outcome.Error(Error.Unknown(null))
                else -> error(method.name)
            }
        } as ShopperAccountInteractor
        return cashbackInteractor(standIn, shopper)
    }

    /**
     * Three of the six dependencies are stubs. Formatters holds a real date-time formatter, and
     * its other two parts are stubbed.
     */
    private fun dependencies() =
        ViewModelDependencies(stub(), stub(), Formatters(DefaultMultiplatformDateTimeFormatter(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl())

    @Test
    fun theBalanceRowShowsTheBalanceAndAFailedLoadShowsAnError() = runBlocking {
        // limitedParallelism(1) runs the view model's work one coroutine at a time on the default
        // pool, while the runBlocking thread waits on the flow.
        val row = DefaultCashbackBalanceStatusViewModel(cashback(), dependencies(), Dispatchers.Default.limitedParallelism(1))
        // If an awaited state never appears, the test fails after 10 seconds instead of hanging on
        // first.
        withTimeout(10_000) {
            row.onAttached(CashbackBalanceStatusArguments(showDivider = true))
            row.onActive()
            // The wait skips other row states, such as the skeleton checked below, until the row
            // shows a value with an arrow. "$12.75" is the 1275 cents that the interactor test
            // reads directly.
            val shown = row.viewStateFlow.first { it.balanceStatus is SwiftlyRowViewState.WithArrowTextAndSubtitle }
            assertEquals("$12.75", (shown.balanceStatus as SwiftlyRowViewState.WithArrowTextAndSubtitle).trailingText)

            standIn.stop()
            row.reloadData()
            val failed = row.viewStateFlow.first { it.commonViewState.commonDisplayError != null }
            assertTrue(failed.balanceStatus is SwiftlyRowViewState.Skeleton)
        }
    }

    @Test
    fun onlyAValidEmailCanBeSavedAndAFailedSaveShowsAnError() = runBlocking {
        val email = DefaultCashbackEmailViewModel(cashback(), dependencies(), Dispatchers.Default.limitedParallelism(1))
        withTimeout(10_000) {
            email.onAttached(CashbackEmailArguments)
            email.onActive()
            // The starting point is data loaded with the save button inactive, before any edit.
            email.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded && it.saveButtonViewState.state == SwiftlyButtonState.Inactive }

            // "Pat@" has nothing after the @, so the input shows its error state and save stays
            // inactive.
            email.onIntent(CashbackEmailIntent.OnEmailChanged("Pat@"))
            val invalid = email.viewStateFlow.first { it.textInputViewState is SwiftlyTextInputViewState.Error }
            assertEquals(SwiftlyButtonState.Inactive, invalid.saveButtonViewState.state)

            email.onIntent(CashbackEmailIntent.OnEmailChanged("Pat@Example.com"))
            val valid = email.viewStateFlow.first { it.saveButtonViewState.state == SwiftlyButtonState.Active }
            assertEquals("pat@example.com", valid.textInputViewState.text)

            // The only failing answer the proxy gives is Error.Unknown for updateShopperAccount.
            // This save is expected to end with a Failed button and an error toast.
            email.onIntent(CashbackEmailIntent.OnSaveClicked)
            val failed = email.viewStateFlow.first { it.saveButtonViewState.state == SwiftlyButtonState.Failed }
            assertTrue(failed.commonViewState.toastAlertViewState is ToastAlertViewState.Error)
        }
    }

    @Test
    fun cashingOutEmptiesTheBalanceAndAnEmptyBalanceIsRefused() = runBlocking {
        val cashback = cashback()

        // 1275 cents is the amount the balance row formats as "$12.75".
        val details = (cashback.getCashbackBalanceDetails() as Outcome.Success).value
        assertEquals(1275, details.cashbackInCents)
        // There is one expiring entry of $2.00. Recent activity is ordered approved first, then
        // pending.
        assertEquals(listOf("$2.00"), details.expiringSoonList.map { it.amount })
        assertEquals(listOf(RebateAwardStatus.APPROVED, RebateAwardStatus.PENDING), details.recentActivity.map { it.status })
        // A pending activity without a claim can still have one filed.
        assertTrue(details.recentActivity.all { it.canFileClaim })

        // The details of one activity keep the kind the service gives it.
        val activity = (cashback.getCashbackBalanceActivity("act-2", RebateActivityType.RECEIPT_SCAN) as Outcome.Success).value
        assertEquals(RebateActivityType.RECEIPT_SCAN, activity.activityType)
        assertTrue(cashback.getCashbackBalanceActivity("act-9", RebateActivityType.TLOG) is Outcome.Error)

        // Order matters here. The Venmo refusal below is the empty-balance case, and it depends on
        // this PayPal cash-out having emptied the balance to 0 cents first.
        assertEquals(Outcome.Success(Unit), cashback.cashoutCashbackBalanceWithPaypal("pat@example.com"))
        assertEquals(0, (cashback.getCashbackBalanceDetails() as Outcome.Success).value.cashbackInCents)
        assertTrue(cashback.cashoutCashbackBalanceWithVenmo("pat_lee") is Outcome.Error)
    }
}
