package com.caltano.platform.feature.core.cashback.models

/** Where a cashback activity came from: a scanned receipt, the store's transaction log, or an adjustment. */
enum class RebateActivityType { RECEIPT_SCAN, TLOG, GOODWILL, MANUAL_ADJUSTMENT, OTHER }
