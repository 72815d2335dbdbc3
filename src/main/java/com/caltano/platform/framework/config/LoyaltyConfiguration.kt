/*
 * Groups six loyalty sections into one serializable value, reachable in two ways: the constructor
 * or default() for all defaults, or LoyaltyConfigurationBuilder to set only some sections. The
 * builder's build() fills each null section with that section's own no-argument constructor, the
 * same default the data class uses. An untouched builder therefore yields a value equal to
 * default().
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/** The loyalty features: wallet, rewards, challenges, coupons, rebates and deals. */
@Serializable
data class LoyaltyConfiguration(
    val walletConfig: WalletConfig = WalletConfig(),
    val rewardsConfiguration: RewardsConfiguration = RewardsConfiguration(),
    val challengesConfiguration: ChallengesConfiguration = ChallengesConfiguration(),
    val couponsConfiguration: CouponsConfiguration = CouponsConfiguration(),
    val rebatesConfiguration: RebatesConfiguration = RebatesConfiguration(),
    val dealsConfiguration: DealsConfiguration = DealsConfiguration(),
) {
    companion object {
        fun default(): LoyaltyConfiguration = LoyaltyConfiguration()
    }
}

/** Fills a [LoyaltyConfiguration]; a section left null keeps its default. */
class LoyaltyConfigurationBuilder {
    var walletConfig: WalletConfig? = null
    var rewardsConfiguration: RewardsConfiguration? = null
    var challengesConfiguration: ChallengesConfiguration? = null
    var couponsConfiguration: CouponsConfiguration? = null
    var rebatesConfiguration: RebatesConfiguration? = null
    var dealsConfiguration: DealsConfiguration? = null

    /**
     * Each call builds a new value from the current vars, so the builder can be set further and
     * built again. A section that is set is used whole, not merged with its defaults.
     */
    fun build(): LoyaltyConfiguration = LoyaltyConfiguration(
        walletConfig = walletConfig ?: WalletConfig(),
        rewardsConfiguration = rewardsConfiguration ?: RewardsConfiguration(),
        challengesConfiguration = challengesConfiguration ?: ChallengesConfiguration(),
        couponsConfiguration = couponsConfiguration ?: CouponsConfiguration(),
        rebatesConfiguration = rebatesConfiguration ?: RebatesConfiguration(),
        dealsConfiguration = dealsConfiguration ?: DealsConfiguration(),
    )
}
