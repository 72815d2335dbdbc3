package com.caltano.platform.feature.core.cashback.models

/** Where a cashback award stands. */
enum class RebateAwardStatus { APPROVED, PENDING, REJECTED, UNKNOWN }
