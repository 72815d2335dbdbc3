/*
 * Checks how DefaultProductsRemoteDataSource turns product look-ups into prices. When no store is
 * given, or pricing is switched off, the product still comes back and only its pricing is an
 * error. An unknown product or store ends in Outcome.Error. The data source gets its own
 * configuration, whose remote source answers only the pricing flag, read from a field the test
 * flips mid-test. Barcode look-ups in bulk drop barcodes without a product, while a single unknown
 * barcode is an error.
 */
package com.caltano.platform.data.products.impl

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingData
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.PromotionDetails
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.ProductRoutesApi
import com.caltano.platform.swiftlyservice.productcatalog.api.ProductsApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Product look-ups against the backend stand-in: how a price, or its absence, reaches the app. */
@RunWith(RobolectricTestRunner::class)
class DefaultProductsRemoteDataSourceTest {
    private val standIn = StandIn()
    private val baseUrl = standIn.baseUrl
    private val http = standIn.http
    private val errors = standIn.errors
    /**
     * Read each time the pricing flag is asked for, so setting it to false mid-test changes the
     * next look-up.
     */
    private var pricingEnabled = true
    private val config = AppConfigurationProviderImpl(
        object : RemoteConfigSource {
            override fun getLongOrNull(param: String): Long? = null
            override fun getStringOrNull(param: String): String? = null
            override fun getIntOrNull(param: String): Int? = null
            override fun getDoubleOrNull(param: String): Double? = null
            // Answers only products_product_pricing_enabled. Every other boolean, and every long,
            // string, int and double, is null.
            override fun getBooleanOrNull(param: String) = pricingEnabled.takeIf { param == "products_product_pricing_enabled" }
        },
        AppConfiguration(PackageConfiguration("App", "app.id", "1.0", 1, false), PlatformConfiguration(), TenantConfiguration()),
    )
    /**
     * Both APIs take null for the requester and are pointed at the backend by basePath or by
     * baseUrlOverride.
     */
    private val source = DefaultProductsRemoteDataSource(
        ProductsApi(null, http, errorHandler = errors, basePath = baseUrl),
        ProductRoutesApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl),
        config,
    )

    @After
    fun stop() = standIn.stop()

    /**
     * Casts to success, so the test fails here if the look-up returned an error, then takes the
     * product's pricing.
     */
    private fun pricing(outcome: Outcome<com.caltano.platform.feature.core.products.model.Product, Error>) =
        ((outcome as Outcome.Success).value).pricing

    @Test
    fun pricesNeedAStoreAndPricingTurnedOn() = runBlocking {
        // With no store the product is still returned; only its pricing is StoreNotSelected.
        assertEquals(Pricing.Error(PricingError.StoreNotSelected), pricing(source.getProduct("p-1001", null)))
        // A blank store counts as none
        assertEquals(Pricing.Error(PricingError.StoreNotSelected), pricing(source.getProduct("p-1001", " ")))
        // p-1003 at store-1 is on promotion: $5.49 regular and $4.49 on promotion, with the
        // OnPromo template.
        assertEquals(
            Pricing.Data(PricingData("$5.49", PromotionDetails("$4.49", null, "Valid through Dec 31", null), PricingTemplate.OnPromo)),
            pricing(source.getProduct("p-1003", "store-1")),
        )
        pricingEnabled = false
        // The same look-up with pricing off gives DisabledPricing instead of the promotion.
        assertEquals(Pricing.Error(PricingError.DisabledPricing), pricing(source.getProduct("p-1003", "store-1")))

        // An unknown product or store fails the whole look-up, unlike a missing store, which only
        // marks the pricing.
        assertTrue(source.getProduct("p-404", "store-1") is Outcome.Error)
        assertTrue(source.getProduct("p-1001", "store-404") is Outcome.Error)
    }

    @Test
    fun barcodesWithoutAProductAreDropped() = runBlocking {
        // 999 has no product, so it is left out of the map and the call still succeeds.
        val found = (source.getProductsByBarcodes(listOf("041303001011", "999", "4011"), "store-2", null) as Outcome.Success).value
        assertEquals(mapOf("041303001011" to "p-1001", "4011" to "p-2001"), found.mapValues { it.value.id })
        // Looked up on its own, the same barcode is an Outcome.Error.
        assertTrue(source.getProductByBarcode("999") is Outcome.Error)
    }
}
