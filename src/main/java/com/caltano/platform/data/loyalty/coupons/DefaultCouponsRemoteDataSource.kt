package com.caltano.platform.data.loyalty.coupons

import com.caltano.platform.domain.loyalty.coupons.CouponsRemoteDataSource
import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.domain.loyalty.models.coupons.CouponOrderDisplay
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.data.loyalty.parseAsDto
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.swiftlyservice.loyalty.model.Coupon
import com.caltano.platform.swiftlyservice.loyalty.model.CouponDto
import com.caltano.platform.swiftlyservice.loyalty.model.CouponDtoCurrentOrdering
import com.caltano.platform.swiftlyservice.loyalty.model.CouponOrderingDisplay
import com.caltano.platform.swiftlyservice.loyalty.model.OfferV2Category
import com.caltano.platform.swiftlyservice.loyalty.model.StoreExclusionStatus
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import com.caltano.platform.util.date.toISO8601LocalDate

/**
 * Holds no mutable state; the only derived value is ibottaFilters, so results depend only on the
 * injected API, formatter and configuration.
 */
internal class DefaultCouponsRemoteDataSource(
    private val couponsApi: DefaultCouponsApi,
    private val multiplatformDateTimeFormatter: MultiplatformDateTimeFormatter,
    private val configurationProvider: AppConfigurationProvider,
) : CouponsRemoteDataSource {
    /**
     * Fetches all the coupons
     *
     * @param filters Filters the coupon list based on passed in filter strings
     * @param state Filter the coupon based on its state
     *
     * @return [Outcome.Success] of [CouponListInfo], [Outcome.Error] on failure
     */
    override suspend fun getAllCoupons(
        optionalCustomerId: String?,
        filters: List<String>,
        searchTerms: String?,
        offset: Int?,
        limit: Int?,
        state: CouponState?,
    ): Outcome<CouponListInfo, Error> {
        // A null customer id selects the tenant-wide list route; any non-null id, even an empty
        // string, selects the customer route.
        val coupons =
            if (optionalCustomerId == null) {
                // The caller's filters go in the Ibotta header while the configured ibottaFilters
                // go in the query, so the two lists travel separately. The domain state is decoded
                // into the service CouponState before it is sent.
                couponsApi.loyaltyCouponRoutesApi.loyaltyCouponTenantIdListAllGet(
                    tenantId = getTenantId(),
                    headerIbottaCouponTypes = filters,
                    queryCouponTypes = ibottaFilters,
                    queryCouponSearchTerms = searchTerms,
                    queryOffset = offset,
                    queryLimit = limit,
                    queryCouponState = com.caltano.platform.swiftlyservice.loyalty.model.CouponState.decode(state),
                    authenticated = true,
                )
            } else {
                // Takes the same arguments as the tenant-wide call plus customerId, so both
                // branches filter and page alike.
                couponsApi.loyaltyCouponRoutesApi.loyaltyCouponTenantIdCustomerCustomerListAllGet(
                    customerId = optionalCustomerId,
                    tenantId = getTenantId(),
                    headerIbottaCouponTypes = filters,
                    queryCouponTypes = ibottaFilters,
                    queryCouponSearchTerms = searchTerms,
                    queryOffset = offset,
                    queryLimit = limit,
                    queryCouponState = com.caltano.platform.swiftlyservice.loyalty.model.CouponState.decode(state),
                    authenticated = true,
                )
            }

        // Offsets, limits and search terms are applied by the service; the response is only parsed
        // and converted here.
        return coupons
            .parseAsDto<CouponDto>()
            .mapSuccess {
                it.toDomain()
            }
    }

    /**
     * Always customer-scoped; there is no paging, and the tenant-wide fallback used by
     * getAllCoupons does not exist here.
     */
    override suspend fun getClippedCoupons(customerId: String, searchTerms: String?): Outcome<CouponListInfo, Error> =
        couponsApi.loyaltyCouponRoutesApi.loyaltyCouponTenantIdCustomerCustomerClippedGet(
            customerId = customerId,
            tenantId = getTenantId(),
            queryCouponTypes = ibottaFilters,
            queryCouponSearchTerms = searchTerms,
            authenticated = true,
        ).parseAsDto<CouponDto>()
            .mapSuccess { dto ->
                CouponListInfo(
                    coupons = dto.coupons.map { it.toDomain() },
                    currentOrder = dto.currentOrdering.toOrderDomain(),
                    availableOrders = dto.availableOrderings.toDomain(),
                )
            }

    /**
     * A null customer id fetches the tenant-level coupon; otherwise the customer-specific view of
     * the same coupon is fetched.
     */
    override suspend fun getCouponById(
        couponId: String,
        optionalCustomerId: String?,
    ): Outcome<com.caltano.platform.domain.loyalty.models.coupons.Coupon, Error> {
        val coupon =
            if (optionalCustomerId == null) {
                // Unlike the list calls, ibottaFilters is sent here as the header value rather
                // than as a query parameter.
                couponsApi.loyaltyCouponRoutesApi.loyaltyCouponTenantIdCouponIdGet(
                    couponId = couponId,
                    tenantId = getTenantId(),
                    headerIbottaCouponTypes = ibottaFilters,
                    authenticated = true,
                )
            } else {
                couponsApi.loyaltyCouponRoutesApi.loyaltyCouponTenantIdCustomerCustomerCouponIdGet(
                    couponId = couponId,
                    customerId = optionalCustomerId,
                    tenantId = getTenantId(),
                    headerIbottaCouponTypes = ibottaFilters,
                    authenticated = true,
                )
            }

        // The body is parsed as a single Coupon, not a CouponDto, so there is no ordering data to
        // map.
        return coupon.parseAsDto<Coupon>()
            .mapSuccess { it.toDomain() }
    }

    /**
     * Uses the taxonomy API instead of the coupon routes, so no tenant id or Ibotta filter is
     * sent.
     */
    override suspend fun getCouponCategories(): Outcome<List<ObbeTix>, Error> =
        couponsApi
            .taxonomyApi
            .getCouponCategories(authenticated = true)
            .parseAsDto<List<OfferV2Category>>()
            .mapSuccess { categories ->
                categories.map {
                    // Copies each service category's id, displayName and image into the domain
                    // category one to one.
                    ObbeTix(
                        id = it.id,
                        name = it.displayName,
                        imageUrl = it.image,
                    )
                }
            }

    /**
     * Sends the id list in a POST body; a null customer id selects the tenant-wide filter route.
     */
    override suspend fun getCouponsByIds(
        couponIds: List<String>,
        customerId: String?,
    ): Outcome<List<com.caltano.platform.domain.loyalty.models.coupons.Coupon>, Error> {
        val coupons =
            if (customerId == null) {
                couponsApi.loyaltyCouponRoutesApi.loyaltyCouponTenantIdFilterPost(
                    tenantId = getTenantId(),
                    couponIdList = couponIds,
                    queryCouponTypes = ibottaFilters,
                    authenticated = true,
                )
            } else {
                couponsApi.loyaltyCouponRoutesApi.loyaltyCouponTenantIdCustomerCustomerIdFilterPost(
                    customerId = customerId,
                    tenantId = getTenantId(),
                    couponIdList = couponIds,
                    queryCouponTypes = ibottaFilters,
                    authenticated = true,
                )
            }

        // Only the coupons are kept; any orderings in the response are dropped, because callers
        // get a plain list.
        return coupons
            .parseAsDto<CouponDto>()
            .mapSuccess { couponsList -> couponsList.coupons.map { it.toDomain() } }
    }

    /**
     * Finds coupons that apply to one product, scoped to the customer when an id is given.
     */
    override suspend fun getQualifyingCoupons(
        customerId: String?,
        productId: String,
    ): Outcome<CouponListInfo, Error> {
        val coupons =
            if (customerId == null) {
                // includeStoreSpecificCoupons is passed as null in both branches, so the request
                // never sets that option.
                couponsApi.loyaltyCouponRoutesApi.loyaltyCouponTenantIdProductProductIdGet(
                    tenantId = getTenantId(),
                    productId = productId,
                    queryCouponTypes = ibottaFilters,
                    includeStoreSpecificCoupons = null,
                    authenticated = true,
                )
            } else {
                couponsApi.loyaltyCouponRoutesApi.loyaltyCouponTenantIdCustomerCustomerIdProductProductIdGet(
                    customerId = customerId,
                    tenantId = getTenantId(),
                    productId = productId,
                    queryCouponTypes = ibottaFilters,
                    includeStoreSpecificCoupons = null,
                    authenticated = true,
                )
            }

        // Builds the list info field by field, in the same shape as getClippedCoupons.
        return coupons.parseAsDto<CouponDto>()
            .mapSuccess { dto ->
                CouponListInfo(
                    coupons = dto.coupons.map { it.toDomain() },
                    currentOrder = dto.currentOrdering.toOrderDomain(),
                    availableOrders = dto.availableOrderings.toDomain(),
                )
            }
    }

    override suspend fun getRedeemedCoupons(customerId: String): Outcome<CouponListInfo, Error> =
        couponsApi.loyaltyCouponRoutesApi.loyaltyCouponTenantIdCustomerCustomerRedeemedGet(
            customerId = customerId,
            tenantId = getTenantId(),
            queryCouponTypes = ibottaFilters,
            authenticated = true,
        ).parseAsDto<CouponDto>()
            .mapSuccess { it.toDomain() }

    /**
     * Parsing the body as Unit reduces the result to success or the parse or transport error.
     */
    override suspend fun clipCoupon(
        couponId: String,
        customerId: String,
    ): Outcome<Unit, Error> = couponsApi.loyaltyCouponRoutesApi.loyaltyCouponTenantIdCustomerCustomerActivatePut(
        tenantId = getTenantId(),
        customerId = customerId,
        couponId = couponId,
        authenticated = true,
    ).parseAsDto<Unit>()

    /**
     * Read from configuration on every call rather than cached, so each request uses the current
     * bannerId.
     */
    private fun getTenantId(): String = configurationProvider.tenantConfiguration.bannerId

    /**
     * When currentOrdering is null, currentOrder stays null, but null entries in
     * availableOrderings are removed by mapNotNull. A kept ordering with a null id or name gets an
     * empty string instead.
     */
    internal fun CouponDto.toDomain() =
        CouponListInfo(
            coupons = coupons.map { coupon -> coupon.toDomain() },
            currentOrder = currentOrdering.toOrderDomain(),
            // orderings that are missing are skipped
            availableOrders =
                availableOrderings.mapNotNull { ordering ->
                    ordering?.let {
                        // For example, an ordering with id "expiry" and a null displayName becomes
                        // CouponOrderDisplay("expiry", "").
                        CouponOrderDisplay(
                            id = it.id ?: "",
                            displayName = it.displayName ?: "",
                        )
                    }
                },
        )

    /**
     * Build a single coupon for a given coupon dto received from the service.
     *
     * @return [com.caltano.platform.domain.loyalty.models.coupons.Coupon] converted from [Coupon]
     */
    private fun Coupon.toDomain(): com.caltano.platform.domain.loyalty.models.coupons.Coupon =
        com.caltano.platform.domain.loyalty.models.coupons.Coupon(
            id = id,
            offerDescription = offer.description ?: "",
            imageUrl =
                imageDetailsUrl
                    ?.takeIf { it.isNotEmpty() }
                    ?: imageThumbnailUrl ?: "",
            couponState = CouponMapperKt.toStateDomain(state),
            couponTag = tag?.let { CouponMapperKt.toTagDomain(it) },
            couponCategories =
                offer.swiftlyCategorization.categories.map {
                    // Each coupon carries its categories mapped the same way as
                    // getCouponCategories maps them.
                    ObbeTix(
                        id = it.id,
                        name = it.displayName,
                        imageUrl = it.image,
                    )
                },
            brandName = offer.brandName ?: "",
            brandId = "",
            value = value ?: "",
            summary = offer.summary ?: "",
            expireAt =
                offer.expireDateString
                    ?.toISO8601LocalDate()
                    ?.let { multiplatformDateTimeFormatter.format(it, configurationProvider.loyaltyConfiguration.couponsConfiguration.couponsExpiryDateFormat) }
                    .orEmpty(),
            expirationDateDisplayOverride = expirationDateDisplayOverride,
            clippingExceededText = "",
            termsAndConditions = offer.termsAndConditions ?: "",
            valueDisplay = displayValue ?: "",
            clippingId = clippingId ?: "",
            storeExclusionStatus =
                when (storeExclusionStatus) {
                    // Only the two known service values map across; any other value, including
                    // null, becomes Unknown in the else branch.
                    StoreExclusionStatus.Excluded -> com.caltano.platform.domain.loyalty.models.coupons.StoreExclusionStatus.Excluded
                    StoreExclusionStatus.Included -> com.caltano.platform.domain.loyalty.models.coupons.StoreExclusionStatus.Included
                    else -> com.caltano.platform.domain.loyalty.models.coupons.StoreExclusionStatus.Unknown
                },
        )

    /**
     * Extension function to denote mapping of [CouponDtoCurrentOrdering] to [CouponOrderDisplay] from the coupon dto received
     * from the service.
     *
     * @return [CouponOrderDisplay] if [CouponDtoCurrentOrdering] found else null
     */
    private fun CouponDtoCurrentOrdering?.toOrderDomain(): CouponOrderDisplay? =
        this?.run {
            // run is only entered for a non-null receiver, so a missing current ordering yields
            // null rather than an empty display.
            CouponOrderDisplay(
                id = id ?: "",
                displayName = displayName ?: "",
            )
        }

    /**
     * Extension function to convert list of coupon orderings received from the service, into domain List<[CouponOrderDisplay]>
     *
     * @return List of domain [CouponOrderDisplay] items
     */
    private fun List<CouponOrderingDisplay>.toDomain(): List<CouponOrderDisplay> =
        map {
            // Null ids and display names become empty strings, so the result always has one entry
            // per input element.
            CouponOrderDisplay(
                id = it.id ?: "",
                displayName = it.displayName ?: "",
            )
        }

    // is offered only if ibotta coupons are enabled in config
    private val ibottaFilters = if (configurationProvider.loyaltyConfiguration.couponsConfiguration.enableIbotta) listOf("budgetBased") else null
}
