/*
 * Groups a points total with a reward list and a separate count.
 */
package com.caltano.platform.domain.loyalty.models.rewards

public data class RewardsWithPoints(
   public val points: Int,
   public val rewardsCount: Int,
   public val rewards: List<Reward>,
)
