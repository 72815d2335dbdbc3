package com.caltano.platform.domain.loyalty.models.rewards

import kotlinx.datetime.LocalDate

/** Points of the balance that expire on [expiryDate]. */
data class ExpiringSoonPoints(
    val amount: Int,
    val expiryDate: LocalDate,
)
