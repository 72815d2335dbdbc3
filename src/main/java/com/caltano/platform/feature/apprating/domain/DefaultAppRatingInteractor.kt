/*
 * Decides whether to ask the user for an app rating, judged by active rewards, clipped or redeemed
 * coupons, or app sessions. Each public check runs on the injected dispatcher and passes its
 * criterion to shouldRequestRatingInternal. That gate requires rating to be enabled and the
 * configured delay to have passed since the stored last-request timestamp. A passing criterion
 * rewrites that timestamp, so all three checks share one cooldown.
 */
package com.caltano.platform.feature.apprating.domain

import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.framework.BaseInteractor
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultAppRatingInteractor(
    private val configurationProvider: AppConfigurationProvider,
    private val couponsInteractor: DefaultCouponsInteractor,
    private val settingsInteractor: DefaultSettingsInteractor,
    private val rewardsInteractor: DefaultRewardsInteractor,
    private val timeProvider: SystemTimeProvider,
    dispatcher: CoroutineDispatcher,
) : BaseInteractor(dispatcher) {
    suspend fun shouldRequestAppRatingForRewards(): Boolean {
        return withContext(dispatcher) {
            shouldRequestRatingInternal {
                val appRatingConfig = configurationProvider.appRatingConfiguration
                val rewards = rewardsInteractor.getActiveRewards(true).asSuccess()
                // A failed rewards lookup gives null and so no request.
                if (rewards == null) {
                    false
                } else if (rewards.isEmpty() || rewards.size < appRatingConfig.purchasedRewardCountForRating) {
                    false
                } else {
                    true
                }
            }
        }
    }

    suspend fun shouldRequestAppRatingForCoupons(): Boolean {
        return withContext(dispatcher) {
            shouldRequestRatingInternal {
                val appRatingConfig = configurationProvider.appRatingConfiguration
                // Either enough clipped or enough redeemed coupons; a failed count counts as not enough.
                val numberClipped = couponsInteractor.getClippedCouponsCount(true).asSuccess() ?: 0
                val numberUsed = couponsInteractor.getRedeemedCoupons().asSuccess()?.coupons?.size ?: 0
                // With thresholds of 5 clipped and 2 redeemed, 3 clipped and 2 redeemed gives
                // true, because either count alone is enough.
                numberClipped >= appRatingConfig.clippedCouponCountForRating ||
                    numberUsed >= appRatingConfig.redeemedCouponCountForRating
            }
        }
    }

    suspend fun shouldRequestAppRatingForSessions(): Boolean {
        return withContext(dispatcher) {
            // The session is recorded before the enabled and delay gates, so every call records
            // one; if recording fails, the answer is false and the count is never checked.
            val recordSessionResult = settingsInteractor.recordAppSession()
            if (recordSessionResult !is Outcome.Success) {
                false
            } else {
                shouldRequestRatingInternal {
                    val appRatingConfig = configurationProvider.appRatingConfiguration
                    val sessionCount = settingsInteractor.getAppSessionCount().asSuccess()
                    sessionCount != null && sessionCount >= appRatingConfig.userSessionCount
                }
            }
        }
    }

    // Runs the given check only when rating is enabled and the request delay has passed;
    // a positive result stores the new request timestamp.
    private suspend fun shouldRequestRatingInternal(checkFunction: suspend () -> Boolean): Boolean {
        if (!configurationProvider.appRatingConfiguration.appRatingEnabled) {
            return false
        }

        if (!timeDelayHasExpired()) {
            return false
        }

        val shouldRequestAppRating = checkFunction()
        if (shouldRequestAppRating) {
            settingsInteractor.setAppRatingLastRequestTimestamp()
        }
        return shouldRequestAppRating
    }

    private suspend fun timeDelayHasExpired(): Boolean {
        // A missing or failed timestamp read returns false, so no check passes until some
        // timestamp has been stored.
        val appRatingLastRequestTimestamp = settingsInteractor.getAppRatingLastRequestTimestamp().asSuccess()
            ?: return false

        // A delay of 7 days becomes 7 * 86,400,000 = 604,800,000 milliseconds.
        val appRatingRequestDelayMilliseconds = configurationProvider.appRatingConfiguration.requestDelayDays * 60 * 60 * 24 * 1000L
        // True once the current time reaches the last request plus the delay, so a call at exactly
        // that instant counts as expired.
        return !(timeProvider.currentTimeMillis() < appRatingLastRequestTimestamp + appRatingRequestDelayMilliseconds)
    }
}
