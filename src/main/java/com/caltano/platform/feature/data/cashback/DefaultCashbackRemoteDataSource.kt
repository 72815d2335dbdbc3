/*
 * Fetches a customer's cashback wallet balance and single rebate activities from the loyalty
 * service, sends cash-out requests to PayPal or Venmo accounts, and returns each result as an
 * Outcome. Every public method reads bannerId from the tenant configuration, calls a generated
 * route, and then casts or discards the success payload inside a try block, so anything thrown
 * there becomes Error.Unknown. Service DTOs then pass through private extension functions that
 * translate enums in both directions and build the domain models. The only state is the injected
 * providers, and no public method depends on another having run first.
 */
package com.caltano.platform.feature.data.cashback

import com.caltano.platform.feature.core.cashback.models.CashbackBalanceDetails
import com.caltano.platform.feature.core.cashback.models.ExpiringSoonCashback
import com.caltano.platform.feature.core.cashback.models.RebateActivityDisplay
import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.feature.core.cashback.models.RebateAwardStatus
import com.caltano.platform.feature.core.cashback.models.TransactionRejectionReason
import com.caltano.platform.feature.data.cashback.activity.DefaultCashbackActivityApi
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.swiftlyservice.loyalty.model.CashOutRequest
import com.caltano.platform.swiftlyservice.loyalty.model.RebateActivityDisplay as RebateActivityDisplayDto
import com.caltano.platform.swiftlyservice.loyalty.model.RebateActivityType as CashbackActivityType
import com.caltano.platform.swiftlyservice.loyalty.model.RebateAwardStatus as CashbackRebateAwardStatus
import com.caltano.platform.swiftlyservice.loyalty.model.RedemptionRejectionReason
import com.caltano.platform.swiftlyservice.loyalty.model.WalletDisplay

/**
 * Every method reads tenantConfiguration when it is called rather than caching it, so each request
 * uses the bannerId current at that moment.
 */
class DefaultCashbackRemoteDataSource(
    private val configurationProvider: AppConfigurationProvider,
    private val cashbackWalletApi: DefaultCashbackWalletApi,
    private val cashoutApi: DefaultCashoutApi,
    private val cashbackActivityApi: DefaultCashbackActivityApi
) {

    /**
     * The showCashbackBalanceWalletV2 flag from rebatesConfiguration is passed straight through as
     * the fourth route argument, so toggling it changes the request, not the mapping below.
     */
    suspend fun getCashbackBalanceDetails(customerId: String): Outcome<CashbackBalanceDetails, Error> {

        val tenantConfig = configurationProvider.tenantConfiguration

        val response = cashbackWalletApi.rebatesWalletRoutesApi
            .rebatesWalletBannerIdCustomerIdGet(
                tenantConfig.bannerId,
                customerId,
                false,
                configurationProvider.loyaltyConfiguration.rebatesConfiguration.showCashbackBalanceWalletV2,
            )

        // Parse the response into the DTO; a parsing failure becomes an unknown error
        val wallet: Outcome<WalletDisplay, Error> = try {
            // The cast throws ClassCastException when the success payload is of another type.
            // Catching Exception turns that, and anything else thrown from mapSuccess, into
            // Error.Unknown carrying the cause.
            response.mapSuccess { it as WalletDisplay }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }

        // The mapping runs only on a success value. Missing cent amounts are turned into zero
        // inside toBalanceDetails.
        return wallet.mapSuccess { it.toBalanceDetails() }
    }

    /**
     * The domain type is translated to the service enum and sent as the first route argument,
     * ahead of bannerId, customerId and the activity id.
     */
    suspend fun getCashbackBalanceTransactionDetails(
        customerId: String,
        id: String,
        type: RebateActivityType
    ): Outcome<RebateActivityDisplay, Error> {

        val tenantConfig = configurationProvider.tenantConfiguration

        val response = cashbackActivityApi.rebatesActivityRoutesApi
            .rebatesActivityBannerIdCustomerCustomerIdTypeActivityTypeIdIdGet(
                when (type) {
                    RebateActivityType.RECEIPT_SCAN -> CashbackActivityType.RECEIPT_SCAN
                    RebateActivityType.TLOG -> CashbackActivityType.TLOG
                    RebateActivityType.GOODWILL -> CashbackActivityType.GOODWILL
                    RebateActivityType.MANUAL_ADJUSTMENT -> CashbackActivityType.MANUAL_ADJUSTMENT
                    RebateActivityType.OTHER -> CashbackActivityType.OTHER
                },
                tenantConfig.bannerId,
                customerId,
                id,
            )

        // Parse the response into the DTO; a parsing failure becomes an unknown error
        val activity: Outcome<RebateActivityDisplayDto, Error> = try {
            response.mapSuccess { it as RebateActivityDisplayDto }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }

        return activity.mapSuccess { it.toDomainActivity() }
    }

    /**
     * The PayPal account string is carried in the request's email field.
     */
    suspend fun cashoutCashbackBalanceWithPaypal(
        customerId: String,
        paypalAccount: String
    ): Outcome<Unit, Error> {
        val tenantConfig = configurationProvider.tenantConfiguration

        // This route takes customerId before bannerId, the reverse of the order in the wallet and
        // activity calls. Swapping them would send each id in the other's slot.
        val response = cashoutApi.cashoutRoutesApi.cashoutTenantCustomerCustomerPost(
            customerId,
            tenantConfig.bannerId,
            body = CashOutRequest(email = paypalAccount),
        )

        // Parse the response; a parsing failure becomes an unknown error
        val result: Outcome<Unit, Error> = try {
            // The response body is discarded and success becomes Unit, so callers learn only
            // whether the call succeeded or failed.
            response.mapSuccess { }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }

        // flatMapSuccess re-wraps the Unit in a new Success, so the returned outcome carries the
        // same success or error as result.
        return result.flatMapSuccess { Outcome.Success(it) }
    }

    /**
     * This follows the same flow as the PayPal method; only the CashOutRequest field differs, so
     * any change to error handling has to be made in both methods.
     */
    suspend fun cashoutCashbackBalanceWithVenmo(
        customerId: String,
        venmoAccount: String
    ): Outcome<Unit, Error> {
        val tenantConfig = configurationProvider.tenantConfiguration

        val response = cashoutApi.cashoutRoutesApi.cashoutTenantCustomerCustomerPost(
            customerId,
            tenantConfig.bannerId,
            body = CashOutRequest(venmo = venmoAccount),
        )

        // Parse the response; a parsing failure becomes an unknown error
        val result: Outcome<Unit, Error> = try {
            response.mapSuccess { }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }

        return result.flatMapSuccess { Outcome.Success(it) }
    }

    private fun RebateActivityDisplayDto.toDomainActivity(): RebateActivityDisplay =
        this.toDomain()

    /**
     * Arguments are positional, so their order must match the CashbackBalanceDetails constructor.
     * Null cent fields fall back to 0: a wallet with cashbackInCents null and expiringSoonInCents
     * 250 yields 0 and 250, while the display strings pass through unchanged.
     */
    private fun WalletDisplay.toBalanceDetails(): CashbackBalanceDetails = CashbackBalanceDetails(
        this.cashbackDisplay,
        this.cashbackInCents ?: 0,
        this.expiringSoonDisplay,
        this.expiringSoonInCents ?: 0,
        this.expiringSoon.map {
            // Each expiring entry keeps only its cashback amount and expiration date.
            ExpiringSoonCashback(
                it.cashbackAmount,
                it.expirationDate
            )
        },
        this.recentActivity.map { it.toDomain() }
    )

    /**
     * Converts one service activity into the domain model, with arguments in constructor order.
     * The enum fields use else branches, so any value not listed, including null if the field
     * allows it, maps to OTHER or UNKNOWN instead of failing. The boolean built from claimId is
     * true exactly when the DTO has no claimId.
     */
    private fun RebateActivityDisplayDto.toDomain(): RebateActivityDisplay {
        return RebateActivityDisplay(
            this.id,
            when (this.activityType) {
                CashbackActivityType.TLOG -> RebateActivityType.TLOG
                CashbackActivityType.RECEIPT_SCAN -> RebateActivityType.RECEIPT_SCAN
                CashbackActivityType.GOODWILL -> RebateActivityType.GOODWILL
                CashbackActivityType.MANUAL_ADJUSTMENT -> RebateActivityType.MANUAL_ADJUSTMENT
                CashbackActivityType.OTHER -> RebateActivityType.OTHER
                else -> RebateActivityType.OTHER
            },
            when (this.status) {
                CashbackRebateAwardStatus.APPROVED -> RebateAwardStatus.APPROVED
                CashbackRebateAwardStatus.PENDING -> RebateAwardStatus.PENDING
                CashbackRebateAwardStatus.REJECTED -> RebateAwardStatus.REJECTED
                CashbackRebateAwardStatus.UNKNOWN -> RebateAwardStatus.UNKNOWN
                else -> RebateAwardStatus.UNKNOWN
            },
            this.purchasedOn,
            this.submittedOn,
            this.rebateId,
            this.title,
            this.brand,
            this.shortDescription,
            this.rejectionReason?.let { rejectionReason ->
                when (rejectionReason) {
                    // A missing rejectionReason stays null through let; only a present reason is
                    // translated, and an unlisted one falls to OTHER.
                    RedemptionRejectionReason.OFFER_NOT_CLIPPED -> TransactionRejectionReason.OFFER_NOT_CLIPPED
                    RedemptionRejectionReason.HOUSEHOLD_LIMIT_REACHED -> TransactionRejectionReason.HOUSEHOLD_LIMIT_REACHED
                    RedemptionRejectionReason.FRAUDULENT -> TransactionRejectionReason.FRAUDULENT
                    RedemptionRejectionReason.BASKET_NOT_MET -> TransactionRejectionReason.BASKET_NOT_MET
                    RedemptionRejectionReason.DUPLICATE_ADJUDICATION -> TransactionRejectionReason.DUPLICATE_ADJUDICATION
                    RedemptionRejectionReason.CAMPAIGN_NO_LONGER_ACTIVE -> TransactionRejectionReason.CAMPAIGN_NO_LONGER_ACTIVE
                    RedemptionRejectionReason.DUPLICATE_RECEIPT_SUBMISSION -> TransactionRejectionReason.DUPLICATE_RECEIPT_SUBMISSION
                    RedemptionRejectionReason.INVALID_RECEIPT -> TransactionRejectionReason.INVALID_RECEIPT
                    RedemptionRejectionReason.INVALID_STATE_FOR_REBATE -> TransactionRejectionReason.INVALID_STATE_FOR_REBATE
                    RedemptionRejectionReason.MINIMUM_SPEND_NOT_MET -> TransactionRejectionReason.MINIMUM_SPEND_NOT_MET
                    RedemptionRejectionReason.RECEIPT_IMAGE_UNCLEAR -> TransactionRejectionReason.RECEIPT_IMAGE_UNCLEAR
                    RedemptionRejectionReason.WRONG_PRODUCTS_PURCHASED -> TransactionRejectionReason.WRONG_PRODUCTS_PURCHASED
                    RedemptionRejectionReason.WRONG_QUANTITY_PURCHASED -> TransactionRejectionReason.WRONG_QUANTITY_PURCHASED
                    RedemptionRejectionReason.OTHER -> TransactionRejectionReason.OTHER
                    else -> TransactionRejectionReason.OTHER
                }
            },
            this.cashbackValue,
            this.claimId == null,
            this.submittedImages,
        )
    }
}
