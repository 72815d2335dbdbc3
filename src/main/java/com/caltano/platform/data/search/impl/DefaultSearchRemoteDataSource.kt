package com.caltano.platform.data.search.impl

import com.caltano.platform.data.search.SearchDataSource
import com.caltano.platform.feature.core.products.model.FacetType
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingData
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.feature.core.products.model.ProductFlag
import com.caltano.platform.feature.core.products.model.ProductSearchResultFacet
import com.caltano.platform.feature.core.products.model.ProductSearchResultFacetItem
import com.caltano.platform.feature.core.products.model.ProductSearchResultInfo
import com.caltano.platform.feature.core.products.model.ProductSearchResultSpellingInfo
import com.caltano.platform.feature.core.products.model.ProductSearchResults
import com.caltano.platform.feature.core.products.model.PromotionDetails
import com.caltano.platform.feature.core.search.model.SearchResults
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.parseAsDto
import com.caltano.platform.swiftlyservice.search.api.SearchRouteApi
import com.caltano.platform.swiftlyservice.search.model.PriceResult
import com.caltano.platform.swiftlyservice.search.model.PriceResultErrorType
import com.caltano.platform.swiftlyservice.search.model.PriceTemplate
import com.caltano.platform.swiftlyservice.search.model.ProductItem
import com.caltano.platform.swiftlyservice.search.model.ProductSearchResult
import com.caltano.platform.swiftlyservice.search.model.SearchFlag
import com.caltano.platform.swiftlyservice.search.model.SearchResult
import com.caltano.platform.swiftlyservice.search.model.FacetType as FacetTypeDto

/**
 * Product search through the search service. Prices follow the same rules as the product
 * catalogue: none while pricing is off, the service's error otherwise.
 */
class DefaultSearchRemoteDataSource(
    private val searchRouteApi: SearchRouteApi,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val logger: DefaultSwiftlyLogger,
) : SearchDataSource {

    /**
     * Recomputed on every access. When next-generation search is off, this is null rather than an
     * empty list.
     */
    private val flags: List<SearchFlag>?
        get() = listOf(SearchFlag.enableMinusNextgen).takeIf { appConfigurationProvider.searchConfiguration.nextGenSearchEnabled }

    override suspend fun search(query: String, filters: List<String>, storeId: String?, types: List<String>): Outcome<SearchResults, Error> =
        searchRouteApi.searchApiV1SearchGet(q = query, types = types, filters = filters, storeId = storeId, flags = flags)
            .mapSuccess { it.parseAsDto<SearchResult>().toDomain() }

    /**
     * A body without products gives the shared EMPTY result, so an empty category succeeds instead
     * of failing.
     */
    override suspend fun searchProductsByCategory(
        categoryId: String,
        limit: Int?,
        filters: List<String>?,
        storeId: String?,
    ): Outcome<ProductSearchResults, Error> =
        searchRouteApi.searchApiV1SearchGet(
            types = listOf("products"), filters = filters, categoryId = categoryId, storeId = storeId, limit = limit, flags = flags,
        ).mapSuccess { it.parseAsDto<SearchResult>().products?.toDomain() ?: EMPTY }

    /** One request a category; the first failure fails the whole group. */
    suspend fun searchProductsByCategoryGrouped(
        categoryIds: List<String>,
        limit: Int?,
        filters: List<String>?,
        storeId: String?,
    ): Outcome<Map<String, ProductSearchResults>, Error> {
        // LinkedHashMap keeps the keys in the order the categories were first requested.
        val results = LinkedHashMap<String, ProductSearchResults>()
        // distinct removes repeated ids. For example, ids a, b, a make two requests, and the map
        // ends with keys a and b.
        for (categoryId in categoryIds.distinct()) {
            // Requests run one after another. An error stops the loop, and results already
            // collected are dropped.
            when (val outcome = searchProductsByCategory(categoryId, limit, filters, storeId)) {
                is Outcome.Success -> results[categoryId] = outcome.value
                is Outcome.Error -> return outcome
            }
        }
        // An empty id list gives Success with an empty map.
        return Outcome.Success(results)
    }

    /**
     * productResults is null when the body has no products section.
     */
    fun SearchResult.toDomain(): SearchResults = SearchResults(productResults = products?.toDomain(), couponResults = null)

    /**
     * A facet of type Flag maps to FLAG, and any other type maps to VALUE_FILTER. A missing filter
     * name becomes an empty string and missing items become an empty list. scoreByID is always
     * null.
     */
    private fun ProductSearchResult.toDomain() = ProductSearchResults(
        products = items.map { it.toDomain() },
        info = ProductSearchResultInfo(totalCount = info.count, nextToken = info.nextToken),
        facets = ArrayList(facets.map { facet ->
            ProductSearchResultFacet(
                title = facet.displayName,
                type = if (facet.type == FacetTypeDto.Flag) FacetType.FLAG else FacetType.VALUE_FILTER,
                filterName = facet.filter.orEmpty(),
                items = facet.items.orEmpty().map { ProductSearchResultFacetItem(it.name, it.count) },
            )
        }),
        spelling = spelling?.let { ProductSearchResultSpellingInfo(it.original, it.corrected) },
        scoreByID = null,
    )

    /**
     * The search body does not supply prop65, eligibility, aisle or department, so they are null
     * and hasCoupons is false. A missing name or image becomes an empty string.
     */
    private fun ProductItem.toDomain() = Product(
        id = id,
        brand = brand,
        name = name.orEmpty(),
        primaryImage = primaryImage?.url.orEmpty(),
        pricing = price.toPricing(),
        flag = flag?.let { ProductFlag(name = it.name, displayText = it.displayText) },
        prop65 = null,
        description = description,
        eligibilityCriteria = null,
        hasCoupons = false,
        aisle = null,
        department = null,
        categories = categories,
    )

    /**
     * The checks run in this order: pricing off wins over everything, then an error, then a price,
     * and otherwise Unavailable. For example, a body carrying both an err of StoreNotSelected and
     * an ok maps to StoreNotSelected. A null PriceResult with pricing on maps to Unavailable.
     */
    private fun PriceResult?.toPricing(): Pricing {
        if (!appConfigurationProvider.productsConfiguration.productPricingEnabled) return Pricing.Error(PricingError.DisabledPricing)
        val error = this?.err
        val ok = this?.ok
        return when {
            error != null -> Pricing.Error(
                when (error.type) {
                    // Only these two error types are kept; any other type becomes Unavailable.
                    PriceResultErrorType.StoreNotSelected -> PricingError.StoreNotSelected
                    PriceResultErrorType.UnavailableAtStore -> PricingError.UnavailableAtStore
                    else -> PricingError.Unavailable
                }
            )
            // The regular price text is always set. The promotion is included only when the body
            // has a promo area.
            ok != null -> Pricing.Data(
                PricingData(
                    price = ok.regPriceText,
                    promotion = ok.promoArea?.let { PromotionDetails(it.promoText, it.qualificationText, it.validityText, it.stackedPromoText) },
                    template = when (ok.template) {
                        PriceTemplate.NewPrice -> PricingTemplate.NewPrice
                        PriceTemplate.OnPromo -> PricingTemplate.OnPromo
                        PriceTemplate.RegPrice -> PricingTemplate.RegPrice
                        PriceTemplate.StackedNewPrice -> PricingTemplate.StackedNewPrice
                        // A missing template counts as Unavailable, even though the price text is
                        // still carried.
                        PriceTemplate.Unavailable, null -> PricingTemplate.Unavailable
                    },
                )
            )
            else -> Pricing.Error(PricingError.Unavailable)
        }
    }

    private companion object {
        /**
         * A single shared empty result: no products, and null info, facets, spelling and scores.
         */
        val EMPTY = ProductSearchResults(emptyList(), null, null, null, null)
    }
}
