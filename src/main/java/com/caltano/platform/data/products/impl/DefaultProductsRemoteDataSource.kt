package com.caltano.platform.data.products.impl

import com.caltano.platform.feature.core.products.model.EligiblePrograms
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingData
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.feature.core.products.model.ProductFlag
import com.caltano.platform.feature.core.products.model.PromotionDetails
import com.caltano.platform.feature.core.products.model.Prop65
import com.caltano.platform.feature.core.products.model.SortProductOptions
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.parseAsDto
import com.caltano.platform.swiftlyservice.loyalty.api.ProductRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.model.GetItemsResponse
import com.caltano.platform.swiftlyservice.productcatalog.api.ProductsApi
import com.caltano.platform.swiftlyservice.productcatalog.model.BarcodeMatch
import com.caltano.platform.swiftlyservice.productcatalog.model.PriceErrorType
import com.caltano.platform.swiftlyservice.productcatalog.model.Template
import com.caltano.platform.swiftlyservice.productcatalog.model.Product as ProductResponse
import com.caltano.platform.swiftlyservice.productcatalog.model.SortProductOptions as SdkSortProductOptions

/** Talks to the product catalog service and maps DTOs to domain models. */
class DefaultProductsRemoteDataSource(
    private val productsApi: ProductsApi,
    private val productRoutesApi: ProductRoutesApi,
    private val configurationProvider: AppConfigurationProvider
) {
    /**
     * A storeId of "   " counts as blank just like null, so it takes the unscoped call and no
     * authenticated flag is passed; any other storeId uses the store endpoint with authenticated =
     * true.
     */
    suspend fun getProduct(productId: String, storeId: String?): Outcome<Product, Error> {
        val response = if (storeId.isNullOrBlank()) {
            productsApi.getProduct(productId)
        } else {
            productsApi.getProductWithStore(productId, storeId, authenticated = true)
        }
        return response.mapSuccess { it.parseAsDto<ProductResponse>() }
            .mapSuccess { it.toDomainProduct() }
    }

    /**
     * Barcode scanning here is never store-scoped, so the pricing in the result comes from
     * whatever the unscoped endpoint returns.
     */
    suspend fun getProductByBarcode(barcode: String): Outcome<Product, Error> =
        productsApi.scanBarcode(barcode)
            .mapSuccess { it.parseAsDto<ProductResponse>() }
            .mapSuccess { it.toDomainProduct() }

    /**
     * The ids travel as one comma-joined query value, for example ["a", "b"] becomes "a,b", and
     * each returned DTO is mapped in response order.
     */
    suspend fun getProductsByIds(productIds: List<String>, storeId: String?): Outcome<List<Product>, Error> {
        val response = if (storeId.isNullOrBlank()) {
            productsApi.getProducts(productIds.joinToString(","), authenticated = true)
        } else {
            productsApi.getProductsWithStore(storeId, productIds.joinToString(","), authenticated = true)
        }
        return response.mapSuccess { it.parseAsDto<List<ProductResponse>>() }
            .mapSuccess { it.map { product -> product.toDomainProduct() } }
    }

    /**
     * Returns products keyed by barcode rather than a list, so callers can match scan results back
     * to the barcodes they sent.
     */
    suspend fun getProductsByBarcodes(
        barcodes: List<String>,
        storeId: String?,
        options: SortProductOptions?
    ): Outcome<Map<String, Product>, Error> {
        val serializedBarcodes = barcodes.joinToString(",")
        val response = if (storeId.isNullOrBlank()) {
            productsApi.scanBarcodes(serializedBarcodes)
        } else {
            // options is only translated on the store-scoped path and is dropped otherwise. The
            // when is an expression, so adding a domain sort option fails to compile until it gets
            // a branch here.
            val sdkOptions = options?.let {
                when (it) {
                    SortProductOptions.RELEVANCE -> SdkSortProductOptions.RELEVANCE
                }
            }
            productsApi.scanBarcodesWithStore(storeId, serializedBarcodes, sdkOptions, authenticated = true)
        }
        return response.mapSuccess { it.parseAsDto<List<BarcodeMatch>>() }
            .mapSuccess { it.toDomainProductsByBarcode() }
    }

    suspend fun getCouponQualifiedProducts(couponId: String, storeId: String?): Outcome<List<Product>, Error> {
        val response = if (storeId.isNullOrBlank()) {
            productsApi.getProductsByCoupon(couponId, authenticated = true)
        } else {
            productsApi.getProductsByCouponInStore(couponId, storeId, authenticated = true)
        }
        return response.mapSuccess { it.parseAsDto<List<ProductResponse>>() }
            .mapSuccess { it.map { product -> product.toDomainProduct() } }
    }

    /**
     * storeId is passed through unchanged, including null, because this endpoint has no separate
     * unscoped variant.
     */
    suspend fun getOnSaleForYouProducts(onSale: Boolean, storeId: String?): Outcome<List<Product>, Error> =
        productsApi.getOnSaleProducts(
            storeId,
            onSale,
            authenticated = true
        )
            .mapSuccess { it.parseAsDto<List<ProductResponse>>() }
            .mapSuccess { it.map { product -> product.toDomainProduct() } }

    /**
     * Matches without a product are dropped. If the same barcode appears twice, toMap keeps the
     * later pair, so [("1", p1), ("1", p2)] yields {"1": p2}.
     */
    private fun List<BarcodeMatch>.toDomainProductsByBarcode(): Map<String, Product> =
        mapNotNull { match ->
            match.product?.let { product ->
                match.barcode to product.toDomainProduct()
            }
        }.toMap()

    /**
     * hash is forwarded as given, null included, and only the qualifyingItems list of the response
     * is returned.
     */
    suspend fun getRebateQualifiedProductIds(hash: String?): Outcome<List<String>, Error> {
        val bannerId = configurationProvider.tenantConfiguration.bannerId
        return productRoutesApi.loyaltyV2ProductsV1BannerIdGet(bannerId, hash, authenticated = true)
            .mapSuccess { it.parseAsDto<GetItemsResponse>() }
            .mapSuccess { it.qualifyingItems }
    }

    /**
     * Reads productPricingEnabled on every conversion, so a configuration change affects products
     * mapped after that point.
     */
    internal fun ProductResponse.toDomainProduct(): Product {
        val productPriceDto = this.price

        val pricingResult = if (configurationProvider.productsConfiguration.productPricingEnabled) {
            val priceError = productPriceDto.err
            val priceOk = productPriceDto.ok
            // err is checked before ok, so a DTO that carries both is reported as a pricing error.
            when {
                priceError != null -> {
                    // Only two error types get their own domain value; every other PriceErrorType
                    // collapses to Unavailable.
                    val domainError = when (priceError.type) {
                        PriceErrorType.StoreNotSelected -> PricingError.StoreNotSelected
                        PriceErrorType.UnavailableAtStore -> PricingError.UnavailableAtStore
                        else -> PricingError.Unavailable
                    }
                    Pricing.Error(error = domainError)
                }

                // The regular price text and the optional promo area are copied field by field; a
                // missing promoArea gives a null promotion.
                priceOk != null -> {
                    val data = priceOk
                    Pricing.Data(
                        data = PricingData(
                            price = data.regPriceText,
                            promotion = data.promoArea?.let { promoArea ->
                                PromotionDetails(
                                    promo = promoArea.promoText,
                                    qualificationInfo = promoArea.qualificationText,
                                    validityInfo = promoArea.validityText,
                                    stackedPromoText = promoArea.stackedPromoText
                                )
                            },
                            template = when (data.template) {
                                Template.RegPrice -> PricingTemplate.RegPrice
                                Template.OnPromo -> PricingTemplate.OnPromo
                                Template.NewPrice -> PricingTemplate.NewPrice
                                Template.StackedNewPrice -> PricingTemplate.StackedNewPrice
                                Template.Unavailable -> PricingTemplate.Unavailable
                                // A missing template is treated the same as an explicit
                                // Unavailable template.
                                null -> PricingTemplate.Unavailable
                            }
                        )
                    )
                }

                else -> {
                    // A price DTO with neither err nor ok is treated as unavailable pricing rather
                    // than as a failure of the whole product.
                    Pricing.Error(error = PricingError.Unavailable)
                }
            }
        } else {
            // Pricing is turned off in the products configuration
            Pricing.Error(error = PricingError.DisabledPricing)
        }

        // Null name, description and image url become "" and a null hasCoupons becomes false. The
        // aisle text joins the aisle and the side with a space, so aisle "12" with side "B" gives
        // "12 B", while a null side gives just "12".
        return Product(
            id = this.id,
            brand = this.brand,
            name = this.name ?: "",
            primaryImage = this.primaryImage?.url ?: "",
            pricing = pricingResult,
            flag = this.flag?.let { flagDto ->

                ProductFlag(
                    name = flagDto.name,
                    displayText = flagDto.displayText,
                )
            },
            prop65 = this.prop65?.let { prop65Dto ->
                Prop65(
                    title = prop65Dto.title,
                    subhead = prop65Dto.body,
                    url = prop65Dto.url.orEmpty(),
                )
            },
            description = this.description ?: "",
            eligibilityCriteria = this.eligibleFor?.let { eligiblePrograms ->
                arrayListOf<EligiblePrograms>().apply {
                    // Program codes that are not recognised are skipped silently, so ["SNAP_EBT",
                    // "WIC"] maps to [SNAP]. A null eligibleFor gives null criteria, but an empty
                    // list gives an empty list.
                    eligiblePrograms.forEach { program ->
                        when(program) {
                            "HSA_EBT" -> add(EligiblePrograms.HSA)
                            "FSA_EBT" -> add(EligiblePrograms.FSA)
                            "SNAP_EBT" -> add(EligiblePrograms.SNAP)
                        }
                    }
                }
            },
            aisle = this.aisle?.let { aisle ->
                val side = aisle.side?.let { " $it" } ?: ""
                "${aisle.aisle}$side"
            },
            department = this.aisle?.department,
            hasCoupons = this.hasCoupons ?: false,
            categories = this.categories
        )
    }
}
