package com.caltano.platform.feature.core.cashback.models

import kotlinx.datetime.LocalDate

/** Cashback that expires soon: its display amount and the day it expires. */
data class ExpiringSoonCashback(
    val amount: String,
    val expirationDate: LocalDate,
)
