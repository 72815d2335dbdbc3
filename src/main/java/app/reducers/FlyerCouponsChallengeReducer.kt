/*
 * Produces the next state from the current state p1 and a captured value, with the update chosen
 * by the integer dummy. A dummy of 0 sets coupon ids on the flyer coupons state. A dummy of 1
 * delegates to DefaultFulfillmentStoreSearchResultViewModel.applyArguments. Every other number
 * rebuilds the challenge list. Each branch casts p1 and value to the types it expects, so a
 * mismatched pair throws ClassCastException instead of reaching another branch.
 */
package app.reducers

import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultArguments
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultModelState
import com.caltano.platform.flyers.presentation.details.FlyerCouponsArguments
import com.caltano.platform.flyers.presentation.details.FlyerCouponsModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListModelState
import com.caltano.platform.ui.loyalty.challenges.model.StatefulChallenge
import com.caltano.platform.ui.loyalty.challenges.model.toChallengeProgressStatus

/**
 * State update chosen by [dummy]; [value] holds the data captured for that update.
 */
class FlyerCouponsChallengeReducer(val value: Any, val dummy: Int) :
    (Any?) -> Any? {
    /**
     * Any dummy other than 0 or 1, for example 2 or -1, takes the else branch. That branch copies
     * commonState with dataLoadState set to Loaded. It then maps each Challenge field for field
     * into a StatefulChallenge, adding statusProgress derived from status through
     * toChallengeProgressStatus. An empty challenge list still yields a Loaded state with an empty
     * list.
     */
    override fun invoke(p1: Any?): Any? = when (dummy) {
        // Only couponIds changes; copy keeps every other field of the coupons state.
        0 -> (p1 as FlyerCouponsModelState).copy(couponIds = (value as FlyerCouponsArguments).couponIds)

        // The result is whatever applyArguments returns, so this branch adds no changes of its
        // own.
        1 -> DefaultFulfillmentStoreSearchResultViewModel.applyArguments(
            value as FulfillmentStoreSearchResultArguments,
            p1 as FulfillmentStoreSearchResultModelState,
        )

        else ->
            (p1 as ChallengeListModelState).copy(
                commonState = (p1 as ChallengeListModelState).commonState.copy(dataLoadState = LoadState.Loaded),
                challengeList = (value as List<Challenge>).map { domain ->
                    StatefulChallenge(
                        imageThumbnailUrl = domain.imageThumbnailUrl,
                        challengeId = domain.challengeId,
                        imageDetailsUrl = domain.imageDetailsUrl,
                        displayName = domain.displayName,
                        brandName = domain.brandName,
                        endDate = domain.endDate,
                        endDateDisplay = domain.endDateDisplay,
                        progress = domain.progress,
                        status = domain.status,
                        subtitle = domain.subtitle,
                        termsAndConditions = domain.termsAndConditions,
                        activationDaysRemainingText = domain.activationDaysRemainingText,
                        statusProgress = domain.status.toChallengeProgressStatus(),
                        flag = domain.flag,
                        challengePrize = domain.challengePrize
                    )
                },
            )
    }
}
