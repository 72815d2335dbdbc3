/*
 * Builds the rewards configuration for id 0, with store-targeted rewards on and additional reward
 * content off; id 1 gives Unit and every other id the integer 12.
 */
package app.config

import com.caltano.platform.framework.config.RewardsConfigurationBuilder

class RewardsConfigFactory(
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (id) {
            0 -> {
                val builder = RewardsConfigurationBuilder()
                builder.rewardsEnabled = true
                builder.rewardsHistoryUrl = ""
                builder.storeTargetedRewardsEnabled = true
                builder.shouldShowAdditionalRewardContent = false
                builder.build()
            }
            1 -> Unit
            else -> 12
        }
}
