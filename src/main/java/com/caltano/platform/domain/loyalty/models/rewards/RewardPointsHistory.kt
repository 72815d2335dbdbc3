package com.caltano.platform.domain.loyalty.models.rewards

/**
 * Both lists are star-projected, so elements read back as Any? and need a cast.
 */
data class RewardPointsHistory(
    val pointsBalance: Int,
    val historyList: ArrayList<*>,
    val expiringSoonList: ArrayList<*>
)
