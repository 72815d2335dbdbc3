/*
 * Declares the suspending calls the repository makes for rebates and bonus offers; each returns an
 * Outcome that carries the result or an Error. Several lookups come in pairs, with and without a
 * customer id, and they filter by search text, state, US state, coordinates, store, product code
 * or ids.
 */
package com.caltano.platform.domain.loyalty.rebates

import com.caltano.platform.domain.loyalty.models.rebates.Claim
import com.caltano.platform.domain.loyalty.models.rebates.ClipSource
import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/** The loyalty service's rebates and bonus offers, as the repository reads, clips and claims them. */
interface RebatesRemoteDataSource {
    /**
     * Without a customer id; query, sortBy and limit may be null.
     */
    suspend fun getRebates(query: String?, states: List<RebateState>, sortBy: String?, limit: Int?): Outcome<List<Rebate>, Error>

    /**
     * The same query, also given the customer id.
     */
    suspend fun getRebates(query: String?, customerId: String, states: List<RebateState>, sortBy: String?, limit: Int?): Outcome<List<Rebate>, Error>

    suspend fun getRebatesByUsaStateWithoutCustomerId(usState: String): Outcome<List<Rebate>, Error>

    suspend fun getRebatesByUsaStateWithCustomerId(customerId: String, usState: String): Outcome<List<Rebate>, Error>

    suspend fun getRebatesByLatLong(latitude: Double, longitude: Double): Outcome<List<Rebate>, Error>

    /**
     * Unlike most pairs, this one takes the customer id second.
     */
    suspend fun getRebateById(rebateId: String, customerId: String): Outcome<Rebate, Error>

    suspend fun getRebateById(rebateId: String): Outcome<Rebate, Error>

    /**
     * The only lookup whose customer id is nullable rather than left out by an overload.
     */
    suspend fun getQualifyingRebates(customerId: String?, productCode: String): Outcome<List<Rebate>, Error>

    suspend fun getRebatesByIds(customerId: String, ids: List<String>): Outcome<List<Rebate>, Error>

    suspend fun getRebatesByIds(ids: List<String>): Outcome<List<Rebate>, Error>

    suspend fun getRebatesByStoreId(storeId: String): Outcome<List<Rebate>, Error>

    /**
     * Succeeds with Unit; source records whether the shopper or the app clipped the rebate.
     */
    suspend fun clipRebate(customerId: String, rebateId: String, source: ClipSource): Outcome<Unit, Error>

    /**
     * rebateId, phone and address may be null; email, comment, selected option and additional
     * information must always be given.
     */
    suspend fun fileClaim(
        customerId: String,
        shopperEmail: String,
        claimComment: String,
        rebateId: String?,
        shopperPhoneNumber: String?,
        shopperAddress: String?,
        shopperSelectedOption: String,
        additionalInformation: String,
    ): Outcome<Claim, Error>

    suspend fun getRedeemedCpgBonusOffers(customerId: String): Outcome<List<Rebate>, Error>

    suspend fun getBonusCpgOffers(): Outcome<List<Rebate>, Error>

    suspend fun getBonusCpgOfferById(bonusOfferId: String): Outcome<Rebate, Error>

    suspend fun getCpgBonusOffersByLatLong(latitude: Double, longitude: Double): Outcome<List<Rebate>, Error>

    suspend fun getCpgBonusOffersByUSAState(usStateString: String): Outcome<List<Rebate>, Error>
}
