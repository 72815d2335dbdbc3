/*
 * Drives the claim view model under Robolectric, with a proxy account interactor that supplies
 * only an id and an e-mail, and a rebates interactor built by standIn over that same proxy. The
 * test attaches claim arguments and waits for the offer and e-mail to reach model state. It then
 * clicks the CTA, confirms the dialog and waits for Success. Finally it sets standIn.failWith,
 * confirms again and waits for Error. Every wait is a first{} on viewStateFlow, and all of them
 * share one 10-second timeout.
 */
package com.caltano.platform.ui.cashback.claim

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.rebatesInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.email.DefaultEmailValidator
import com.caltano.platform.util.phone.DefaultPhoneValidator
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J25: a claim without a phone number asks first, then is sent with the shopper's e-mail; a failed request shows the error screen. */
@RunWith(RobolectricTestRunner::class)
class FileAClaimTest {
    /**
     * JUnit creates a new test instance for each test method, so each run gets its own standIn,
     * which stop() shuts down after the test.
     */
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun aClaimIsConfirmedThenSentAndAFailedOneShowsTheError() = runBlocking<Unit> {
        // Only the id and the fifth attribute, the e-mail, are set; every other attribute and
        // every link is null. The e-mail is the value the first wait expects in
        // modelState.shopperEmail.
        val account = ShopperAccount(
            "cust-1",
            ShopperAttributes(null, null, null, null, "shopper@example.com", null, null, null, null, null, null, null, null, null, null, null, waysToShop = null),
            ShopperLinks(null, null, null, null, null, null, null, null, null),
        )
        // The dynamic proxy answers by method name and ignores arguments, so every call gets the
        // same account. Any other method throws IllegalStateException carrying its name, which
        // fails the test if the view model reaches further.
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            when (method.name) {
                "getShopperAccount" -> Outcome.Success(account)
                "getShopperIdOrNull" -> account.id
                else -> error(method.name)
            }
        } as ShopperAccountInteractor
        // The string provider wraps the Robolectric application, so view states hold resolved
        // resource text.
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        // limitedParallelism(1) runs the view model's coroutines one at a time on the Default
        // pool, while the runBlocking thread suspends in first{}. The same proxy is handed to both
        // rebatesInteractor and the view model.
        val viewModel = DefaultFileAClaimViewModel(
            Dispatchers.Default.limitedParallelism(1), dependencies, standIn.rebatesInteractor(shopper), shopper,
            DefaultEmailValidator(), DefaultPhoneValidator(),
        )
        // A state that never arrives ends the test with TimeoutCancellationException after 10
        // seconds instead of hanging it.
        withTimeout(10_000) {
            viewModel.onAttached(FileAClaimArguments("r-702", RebateActivityType.RECEIPT_SCAN, "tx-1"))
            viewModel.onActive()
            // The predicate reads modelState, not the emitted view state, so it matches at the
            // first emission after both the offer id and the e-mail are set. That guarantees the
            // offer is loaded before the CTA is clicked.
            viewModel.viewStateFlow.first { viewModel.modelState.offerData?.id == "r-702" && viewModel.modelState.shopperEmail == "shopper@example.com" }

            viewModel.onIntent(FileAClaimIntent.OnCtaClicked)
            // Confirming before the dialog exists would skip the step the next intent answers, so
            // the test waits for a dialog in commonState first.
            viewModel.viewStateFlow.first { viewModel.modelState.commonState.dialogViewState != null }
            viewModel.onIntent(FileAClaimIntent.OnDialogConfirmed)
            viewModel.viewStateFlow.first { it.fileAClaimContent is FileAClaimContent.Success }
            // The confirmed dialog is gone on the result screen.
            assertEquals(null, viewModel.modelState.commonState.dialogViewState)

            // failWith is set to Error.Unauthorized before the second confirmation, and the same
            // confirm intent is sent again from the Success screen.
            standIn.failWith = Error.Unauthorized
            viewModel.onIntent(FileAClaimIntent.OnDialogConfirmed)
            // The test passes once the content switches from Success to Error.
            viewModel.viewStateFlow.first { it.fileAClaimContent is FileAClaimContent.Error }
        }
    }
}
