package com.caltano.platform.data.loyalty.rebates

import com.caltano.platform.data.loyalty.parseAsDto
import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.domain.loyalty.models.rebates.Claim
import com.caltano.platform.domain.loyalty.models.rebates.ClipSource
import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.domain.loyalty.models.rebates.RebateTag
import com.caltano.platform.domain.loyalty.rebates.RebatesRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.objects.toKmpLocalDate
import com.caltano.platform.swiftlyservice.loyalty.model.BonusOfferActiveDisplay
import com.caltano.platform.swiftlyservice.loyalty.model.BonusOfferClippedStatus
import com.caltano.platform.swiftlyservice.loyalty.model.BonusOfferDecorator
import com.caltano.platform.swiftlyservice.loyalty.model.BonusOffersOrdering
import com.caltano.platform.swiftlyservice.loyalty.model.BonusOffersResponse
import com.caltano.platform.swiftlyservice.loyalty.model.ClaimItemType
import com.caltano.platform.swiftlyservice.loyalty.model.ClaimRequest
import com.caltano.platform.swiftlyservice.loyalty.model.ClaimResponse
import com.caltano.platform.swiftlyservice.loyalty.model.RebateActiveDisplay
import com.caltano.platform.swiftlyservice.loyalty.model.RebateClippedStatus
import com.caltano.platform.swiftlyservice.loyalty.model.RebateDecorator
import com.caltano.platform.swiftlyservice.loyalty.model.RebatesResponse
import com.caltano.platform.swiftlyservice.loyalty.model.UsStates
import com.caltano.platform.swiftlyservice.loyalty.model.ClipSource as ApiClipSource
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

// The service sends instants; a rebate's dates are the days they fall on here.
private fun Instant.toKmpLocalDate() = toLocalDateTime(TimeZone.currentSystemDefault()).date.toKmpLocalDate()

/**
 * configurationProvider supplies the banner id for every request. rebatesApi holds the route
 * clients for active rebates, clipping, claims and bonus offers, plus the category lookup.
 */
class DefaultRebatesRemoteDataSource(
    private val configurationProvider: AppConfigurationProvider,
    private val rebatesApi: RebatesApi,
) : RebatesRemoteDataSource {
    // This is a getter, not a stored value, so the banner id is read from the configuration on
    // each request, and a changed tenant configuration applies to the next call.
    private val tenantId get() = configurationProvider.tenantConfiguration.bannerId

    override suspend fun getRebates(
        query: String?,
        states: List<RebateState>,
        sortBy: String?,
        limit: Int?
    ): Outcome<List<Rebate>, Error> {
        // The statuses are computed but this endpoint is not given them
        val statuses = states.map { state ->
            when (state) {
                RebateState.Available -> RebateClippedStatus.Available
                RebateState.Clipped -> RebateClippedStatus.Clipped
                RebateState.Redeemed -> RebateClippedStatus.FullyRedeemed
            }.value
        }
        return rebatesApi.rebatesActiveRoutesApi.rebatesActiveTenantGet(
            tenantId = tenantId,
            query = query,
            sortBy = sortBy,
            limit = limit,
            authenticated = true,
        ).parseAsDto<RebatesResponse>().mapSuccess { response -> response.activeRebates.map { it.toDomain() } }
    }

    // UsStates decodes the state string. A string it cannot decode yields Error.NotFound before
    // any request is made; a decoded state fetches the banner's active rebates for that state.
    override suspend fun getRebatesByUsaStateWithoutCustomerId(usState: String): Outcome<List<Rebate>, Error> {
        // with(UsStates) brings decode into scope. The ?: below only catches a null decode,
        // because the request chain always produces a non-null Outcome.
        return with(UsStates) {
            decode(usState)?.let { usaState ->
                rebatesApi.rebatesActiveRoutesApi.rebatesActiveTenantStateUsstateGet(
                    tenantId = tenantId,
                    userState = usaState,
                    authenticated = true,
                ).parseAsDto<RebatesResponse>().mapSuccess { response -> response.activeRebates.map { it.toDomain() } }
            } ?: Outcome.Error(Error.NotFound)
        }
    }

    // This uses the same decode-or-NotFound flow as the method above, but also sends customerId to
    // a customer-specific route.
    override suspend fun getRebatesByUsaStateWithCustomerId(
        customerId: String,
        usState: String
    ): Outcome<List<Rebate>, Error> {
        return with(UsStates) {
            decode(usState)?.let { usaState ->
                rebatesApi.rebatesActiveRoutesApi.rebatesActiveTenantStateUsstateCustomerCustomerGet(
                    customerId = customerId,
                    tenantId = tenantId,
                    userState = usaState,
                    authenticated = true
                ).parseAsDto<RebatesResponse>().mapSuccess { response -> response.activeRebates.map { it.toDomain() } }
            } ?: Outcome.Error(Error.NotFound)
        }

    }

    // Latitude and longitude are passed on without range checks. The route's bannerId parameter
    // receives the same tenant id as the other routes.
    override suspend fun getRebatesByLatLong(latitude: Double, longitude: Double): Outcome<List<Rebate>, Error> {
        return rebatesApi.rebatesActiveRoutesApi.rebatesActiveBannerIdLocationLatitudeLongitudeListGet(
            bannerId = tenantId,
            latitude = latitude,
            longitude = longitude,
            authenticated = true,
        ).parseAsDto<RebatesResponse>().mapSuccess { response -> response.activeRebates.map { it.toDomain() } }
    }

    // Fetches one rebate for a customer and, when it names a category, resolves that category with
    // a second call. A failed category lookup fails the whole result, because flatMapSuccess
    // returns the lookup's Outcome. A rebate without a category succeeds with a null resolved
    // category.
    override suspend fun getRebateById(rebateId: String, customerId: String): Outcome<Rebate, Error> {
        return rebatesApi.rebatesActiveRoutesApi.rebatesActiveTenantRebateIdCustomerGet(
            rebateId = rebateId,
            customerId = customerId,
            tenantId = tenantId,
            authenticated = true
        ).parseAsDto<RebateActiveDisplay>().flatMapSuccess {
            // For example, category "c1" leads to getObbeTixById("c1"), and on success the pair is
            // (rebate, resolved ObbeTix). A null category skips the call and pairs the rebate with
            // null. The explicit Pair type keeps the second element nullable so both branches
            // share one type.
            it.category?.let { categoryId ->
                rebatesApi.getObbeTixById(categoryId)
            }?.mapSuccess { category -> Pair<RebateActiveDisplay, ObbeTix?>(it, category) }
                ?: Outcome.Success(Pair<RebateActiveDisplay, ObbeTix?>(it, null))
        }.mapSuccess { (activeRebate, category) ->
            activeRebate.toDomain(category)
        }
    }

    // customerId is nullable and passed straight to the item-code route, so callers may omit it.
    // productCode is sent as the item code.
    override suspend fun getQualifyingRebates(customerId: String?, productCode: String): Outcome<List<Rebate>, Error> {
        return rebatesApi.rebatesActiveRoutesApi.loyaltyV2RebatesActiveBannerIdItemCodeItemCodeGet(
            bannerId = tenantId,
            itemCode = productCode,
            customerId = customerId,
            authenticated = true
        ).parseAsDto<RebatesResponse>().mapSuccess { response -> response.activeRebates.map { it.toDomain() } }
    }

    // Looks up the given ids for one customer. The mapped list keeps whatever rebates the service
    // returns, in the service's order.
    override suspend fun getRebatesByIds(customerId: String, ids: List<String>): Outcome<List<Rebate>, Error> {
        return rebatesApi.rebatesActiveRoutesApi.rebatesActiveTenantCustomerCustomerListGet(
            tenantId = tenantId,
            customerId = customerId,
            ids = ids,
            authenticated = true
        ).parseAsDto<RebatesResponse>().mapSuccess { response -> response.activeRebates.map { it.toDomain() } }
    }

    // Clips a single rebate by wrapping its id in a one-element list for a route that accepts
    // several ids. The domain ClipSource is converted with the API enum's decode. Success carries
    // Unit, so callers only learn whether the request succeeded.
    override suspend fun clipRebate(
        customerId: String,
        rebateId: String,
        source: ClipSource
    ): Outcome<Unit, Error> {
        return rebatesApi.rebatesClippedRoutesApi.rebatesClippedTenantCustomerCustomerPost(
            customerId = customerId,
            tenantId = tenantId,
            rebateIds = listOf(rebateId),
            source = ApiClipSource.decode(source),
            authenticated = true,
        ).parseAsDto<Unit>()
    }

    override suspend fun fileClaim(
        customerId: String,
        shopperEmail: String,
        claimComment: String,
        rebateId: String?,
        shopperPhoneNumber: String?,
        shopperAddress: String?,
        shopperSelectedOption: String,
        additionalInformation: String,
    ): Outcome<Claim, Error> {
        // The claim is typed as a rebate claim. The rebate, phone number and address may be null,
        // while the other strings are passed through unvalidated.
        val request = ClaimRequest(
            id = rebateId,
            type = ClaimItemType.REBATE,
            email = shopperEmail,
            comment = claimComment,
            phoneNumber = shopperPhoneNumber,
            storeAddress = shopperAddress,
            selectedOption = shopperSelectedOption,
            additionalInformation = additionalInformation,
        )
        // Arguments are positional here: banner id, then customer id, then the request body. A
        // response claim without an id maps to an empty id string instead of failing.
        return rebatesApi.claimRoutesApi.loyaltyV2ClaimsBannerIdCustomerCustomerPost(
            tenantId,
            customerId,
            request,
            authenticated = true
        ).parseAsDto<ClaimResponse>().mapSuccess { Claim(id = it.claim.id.orEmpty()) }
    }

    // Redeemed bonus offers for one customer, requested in expiration-date order; the mapping
    // keeps that order.
    override suspend fun getRedeemedCpgBonusOffers(customerId: String): Outcome<List<Rebate>, Error> {
        return rebatesApi.bonusOffersRedeemedRoutesApi.loyaltyV2BonusOffersRedeemedBannerIdCustomerCustomerGet(
            bannerId = tenantId,
            customerId = customerId,
            sortBy = BonusOffersOrdering.EXPIRATION_DATE,
            authenticated = true
        ).parseAsDto<BonusOffersResponse>().mapSuccess { it.toDomain() }
    }

    // This form of getRebateById has no customer. Category resolution and its failure rules are
    // the same as in the customer form.
    override suspend fun getRebateById(rebateId: String): Outcome<Rebate, Error> {
        return rebatesApi.rebatesActiveRoutesApi.rebatesActiveTenantRebateIdGet(
            rebateId = rebateId,
            tenantId = tenantId,
            authenticated = true,
        ).parseAsDto<RebateActiveDisplay>().flatMapSuccess {
            it.category?.let { categoryId ->
                rebatesApi.getObbeTixById(categoryId)
            }?.mapSuccess { category -> Pair<RebateActiveDisplay, ObbeTix?>(it, category) }
                ?: Outcome.Success(Pair<RebateActiveDisplay, ObbeTix?>(it, null))
        }.mapSuccess { (activeRebate, category) ->
            activeRebate.toDomain(category)
        }
    }

    // In the signed-in listing, each requested state becomes the service's clipped-status value
    // and is sent as status. For example, [Available, Redeemed] is sent as the values of Available
    // and FullyRedeemed. An empty states list sends an empty status list.
    override suspend fun getRebates(
        query: String?,
        customerId: String,
        states: List<RebateState>,
        sortBy: String?,
        limit: Int?
    ): Outcome<List<Rebate>, Error> {
        val statuses = states.map { state ->
            when (state) {
                RebateState.Available -> RebateClippedStatus.Available
                RebateState.Clipped -> RebateClippedStatus.Clipped
                // Redeemed maps to FullyRedeemed, the only one of the three whose name differs
                // between the domain and service enums.
                RebateState.Redeemed -> RebateClippedStatus.FullyRedeemed
            }.value
        }
        return rebatesApi.rebatesActiveRoutesApi.rebatesActiveTenantCustomerCustomerGet(
            customerId = customerId,
            tenantId = tenantId,
            query = query,
            sortBy = sortBy,
            status = statuses,
            limit = limit,
            authenticated = true,
        ).parseAsDto<RebatesResponse>().mapSuccess { response -> response.activeRebates.map { it.toDomain() } }
    }

    // Id lookup without a customer, through the banner-wide list route.
    override suspend fun getRebatesByIds(ids: List<String>): Outcome<List<Rebate>, Error> {
        return rebatesApi.rebatesActiveRoutesApi.rebatesActiveTenantListGet(
            tenantId = tenantId,
            ids = ids,
            authenticated = true
        ).parseAsDto<RebatesResponse>().mapSuccess { response -> response.activeRebates.map { it.toDomain() } }
    }

    // Active rebates for one store under the current banner.
    override suspend fun getRebatesByStoreId(storeId: String): Outcome<List<Rebate>, Error> {
        return rebatesApi.rebatesActiveRoutesApi.rebatesActiveBannerIdStoreStoreIdGet(
            bannerId = tenantId,
            storeId = storeId,
            authenticated = true,
        ).parseAsDto<RebatesResponse>().mapSuccess { response -> response.activeRebates.map { it.toDomain() } }
    }

    override suspend fun getBonusCpgOffers(): Outcome<List<Rebate>, Error> {
        return rebatesApi.bonusOffersActiveRoutesApi.loyaltyV2BonusOffersActiveBannerIdGet(
            bannerId = tenantId,
            authenticated = true,
        ).parseAsDto<BonusOffersResponse>().mapSuccess { it.toDomain() }
    }

    // Unlike the rebate lookups, this makes no category call, because bonus offers always map with
    // a null category.
    override suspend fun getBonusCpgOfferById(bonusOfferId: String): Outcome<Rebate, Error> {
        return rebatesApi.bonusOffersActiveRoutesApi.loyaltyV2BonusOffersActiveBannerIdBonusOfferIdGet(
            bannerId = tenantId,
            bonusOfferId = bonusOfferId,
            authenticated = true
        ).parseAsDto<BonusOfferActiveDisplay>().mapSuccess { it.toDomain() }
    }

    // Uses the same filter route as the state lookup below, but supplies coordinates instead of a
    // state.
    override suspend fun getCpgBonusOffersByLatLong(
        latitude: Double,
        longitude: Double
    ): Outcome<List<Rebate>, Error> {
        return rebatesApi.bonusOffersActiveRoutesApi.loyaltyV2BonusOffersActiveBannerIdFilterGet(
            bannerId = tenantId,
            latitude = latitude,
            longitude = longitude,
            authenticated = true
        ).parseAsDto<BonusOffersResponse>().mapSuccess { it.toDomain() }
    }

    // Decodes the state or returns NotFound, like the rebate state lookups, then calls the
    // bonus-offer filter route with only userState set.
    override suspend fun getCpgBonusOffersByUSAState(usStateString: String): Outcome<List<Rebate>, Error> {
        return with(UsStates) {
            decode(usStateString)?.let { usaState ->
                rebatesApi.bonusOffersActiveRoutesApi.loyaltyV2BonusOffersActiveBannerIdFilterGet(
                    bannerId = tenantId,
                    userState = usaState,
                    authenticated = true,
                ).parseAsDto<BonusOffersResponse>().mapSuccess { it.toDomain() }
            } ?: Outcome.Error(Error.NotFound)
        }
    }

    // Takes the response's active offers in order; an empty list gives an empty result.
    internal fun BonusOffersResponse.toDomain(): List<Rebate> {
        return this.activeBonusOffers.map { it.toDomain() }
    }

    // Shapes a bonus offer into the Rebate model. The points value goes into valueInCents and
    // displayPointsValue into displayValue. Category is always null and redemptionsRemaining is
    // always 0. Missing strings become empty and missing counts become 0, while absent dates stay
    // null.
    internal fun BonusOfferActiveDisplay.toDomain(): Rebate {
        // Dates go through this file's Instant conversion in the device time zone. For example, an
        // instant at 02:00 UTC becomes the previous calendar day on a device set to UTC-5.
        return Rebate(
            id = this.bonusOfferId,
            brand = this.brand.orEmpty(),
            title = this.title,
            category = null,
            summary = this.shortDescription,
            longDescription = this.longDescription.orEmpty(),
            termsAndConditions = this.termsAndConditions.orEmpty(),
            imageThumbnailUrl = this.imageThumbnailUrl.orEmpty(),
            imageDetailsUrl = this.imageDetailsUrl.orEmpty(),
            valueInCents = this.valueInPoints ?: 0,
            displayValue = this.displayPointsValue.orEmpty(),
            startDate = this.startDate?.toKmpLocalDate(),
            endDate = this.endDate?.toKmpLocalDate(),
            expirationDate = this.expirationDate?.toKmpLocalDate(),
            maximumRedemptions = this.maximumRedemptions ?: 0,
            redemptionsRemaining = 0,
            state = when (this.status) {
                // This when is an exhaustive expression over the status enum, so a status added to
                // that enum stops compilation here until it is mapped.
                BonusOfferClippedStatus.Available -> RebateState.Available
                BonusOfferClippedStatus.Clipped -> RebateState.Clipped
                BonusOfferClippedStatus.FullyRedeemed -> RebateState.Redeemed
            },
            tag = when (this.decorator) {
                // None gives no tag; the other three decorators map to the tag of the same name.
                BonusOfferDecorator.None -> null
                BonusOfferDecorator.Featured -> RebateTag.Featured
                BonusOfferDecorator.ExpiringSoon -> RebateTag.ExpiringSoon
                BonusOfferDecorator.New -> RebateTag.New
            }
        )
    }

    // category is the lookup result from getRebateById; the list endpoints leave it at its null
    // default. For example, with no lookup and a display category "Dairy", the result's category
    // is an ObbeTix built from "Dairy" twice and null. With an empty name it is null.
    internal fun RebateActiveDisplay.toDomain(category: ObbeTix? = null): Rebate {
        return Rebate(
            id = this@toDomain.rebateId,
            brand = this@toDomain.brand.orEmpty(),
            title = this@toDomain.title,
            // Without a resolved category, fall back to the display's own non-empty category name
            category = category ?: this@toDomain.category
                .takeIf { it.isNotEmpty() }
                ?.let { ObbeTix(it, it, null) },
            summary = this@toDomain.shortDescription,
            longDescription = this@toDomain.longDescription.orEmpty(),
            termsAndConditions = this@toDomain.termsAndConditions.orEmpty(),
            imageThumbnailUrl = this@toDomain.imageThumbnailUrl.orEmpty(),
            imageDetailsUrl = this@toDomain.imageDetailsUrl.orEmpty(),
            valueInCents = this@toDomain.valueInCents ?: 0,
            displayValue = this@toDomain.valueDisplay.orEmpty(),
            startDate = this@toDomain.startDate?.toKmpLocalDate(),
            endDate = this@toDomain.endDate?.toKmpLocalDate(),
            expirationDate = this@toDomain.expirationDate?.toKmpLocalDate(),
            maximumRedemptions = this@toDomain.maximumRedemptions ?: 0,
            redemptionsRemaining = this@toDomain.redemptionsRemaining ?: 0,
            state = when (this@toDomain.status) {
                // Same exhaustive status mapping as for bonus offers, with FullyRedeemed becoming
                // Redeemed.
                RebateClippedStatus.Available -> RebateState.Available
                RebateClippedStatus.Clipped -> RebateState.Clipped
                RebateClippedStatus.FullyRedeemed -> RebateState.Redeemed
            },
            tag = when (this@toDomain.decorator) {
                // The tag mapping mirrors the bonus-offer one: None gives no tag.
                RebateDecorator.None -> null
                RebateDecorator.Featured -> RebateTag.Featured
                RebateDecorator.ExpiringSoon -> RebateTag.ExpiringSoon
                RebateDecorator.New -> RebateTag.New
            }
        )
    }
}
