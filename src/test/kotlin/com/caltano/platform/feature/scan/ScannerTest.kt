/*
 * Checks what DefaultScannerViewModel does with a scanned code, depending on the ScanPurpose it is
 * attached with. One DefaultScanInteractor is shared by every scanner. It looks products up
 * through a products repository that combines the products API, the product routes API and the
 * search repository, all using standIn's http client and base URL. A product scan either emits
 * DidProductScan with the found product or raises the alert. A loyalty scan emits DidBasicScan and
 * leaves the code in the interactor's barcodeState. The last scanner is made after standIn is
 * stopped, so its lookup fails on the way.
 */
package com.caltano.platform.feature.scan

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.products.impl.DefaultProductsRemoteDataSource
import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.data.search.impl.DefaultSearchRemoteDataSource
import com.caltano.platform.data.search.impl.DefaultSearchRepository
import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.feature.scan.presentation.scanner.DefaultScannerViewModel
import com.caltano.platform.feature.scan.presentation.scanner.ScannerArguments
import com.caltano.platform.feature.scan.presentation.scanner.ScannerExternalEvents
import com.caltano.platform.feature.scan.presentation.scanner.ScannerIntent
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.scan.DefaultScanInteractor
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.loyalty.api.ProductRoutesApi
import com.caltano.platform.swiftlyservice.productcatalog.api.ProductsApi
import com.caltano.platform.swiftlyservice.search.api.SearchRouteApi
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What follows a read barcode: a product scan looks the product up, an unknown one shows the alert, a loyalty scan hands the code out. */
@RunWith(RobolectricTestRunner::class)
class ScannerTest {
    private val standIn = StandIn()

    /**
     * Stops standIn after each test, even a test that fails before its own standIn.stop() call.
     */
    @After
    fun stop() = standIn.stop()

    @Test
    fun aProductCodeIsLookedUpAnUnknownOneAlertsAndALoyaltyCodeIsHandedOut() = runBlocking {
        // Logging runs on Dispatchers.Unconfined, at once on the thread that logs.
        val logger = DefaultSwiftlyLogger(
            Dispatchers.Unconfined, arrayListOf(),
            DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), ScreenNavigationTrackerImpl(),
        )
        // The search data source used inside the products repository, pointed at standIn's base
        // URL.
        val search = DefaultSearchRemoteDataSource(SearchRouteApi(null, standIn.http, errorHandler = standIn.errors, baseUrlOverride = standIn.baseUrl), standIn.config, logger)
        // The same interactor instance serves all three scanners, which is how the loyalty scan's
        // code can be read back from barcodeState afterwards.
        val interactor = DefaultScanInteractor(
            DefaultProductsRepository(
                DefaultProductsRemoteDataSource(
                    ProductsApi(null, standIn.http, errorHandler = standIn.errors, basePath = standIn.baseUrl),
                    ProductRoutesApi(null, standIn.http, errorHandler = standIn.errors, baseUrlOverride = standIn.baseUrl), standIn.config,
                ),
                DefaultSearchRepository(search), standIn.config,
            ),
        )
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        // Builds a fresh scanner on its own single-thread dispatcher over the shared interactor.
        // It is attached with the given purpose and made active before it is returned.
        fun scanner(purpose: ScanPurpose) = DefaultScannerViewModel(interactor, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies)
            .apply { onAttached(ScannerArguments(purpose)); onActive() }
        withTimeout(10_000) {
            val products = scanner(ScanPurpose.Product)
            // A product code expected to resolve to the product with id p-1001.
            products.onIntent(ScannerIntent.OnCodeScan("041303001011"))
            assertEquals("p-1001", (products.externalEvents.first() as ScannerExternalEvents.DidProductScan).product.id)
            // The same scanner is reused. A code with no product turns showAlert on rather than
            // emitting an event.
            products.onIntent(ScannerIntent.OnCodeScan("000000000000"))
            products.viewStateFlow.first { it.showAlert }

            val loyalty = scanner(ScanPurpose.Loyalty)
            loyalty.onIntent(ScannerIntent.OnCodeScan("LOY-42"))
            // A loyalty scan hands the raw code out unchanged.
            assertEquals(ScannerExternalEvents.DidBasicScan("LOY-42"), loyalty.externalEvents.first())
            // The shared interactor also keeps the last code in barcodeState.
            assertEquals("LOY-42", interactor.barcodeState.value)

            // A lookup that fails on the way (the backend can't be reached) is not reported as an unknown product.
            standIn.stop()
            val unreachable = scanner(ScanPurpose.Product)
            // The same code that found p-1001 above now fails on the way.
            unreachable.onIntent(ScannerIntent.OnCodeScan("041303001011"))
            // The alert still shows, but its title is the raw 'Unknown error' text.
            assertEquals(SemanticText.Raw("Unknown error"), unreachable.viewStateFlow.first { it.showAlert }.error.titleSemanticText)
        }
    }
}
