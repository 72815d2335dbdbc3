package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.domain.loyalty.models.rewards.RewardState

/**
 * Where a reward list gets its rewards: from its host's events (HostManaged), or by fetching the
 * rewards of one [kind] itself (SelfManaged).
 */
sealed interface RewardsListDataFetchMode {
    data object HostManaged : RewardsListDataFetchMode

    data class SelfManaged(val kind: RewardState) : RewardsListDataFetchMode
}
