package com.caltano.platform.ui.cashback.claim

/**
 * Where a claim stands: choosing the offer, filling the claim, sending it, and how it ended.
 */
enum class ClaimState {
    NotStarted,
    OfferSelection,
    FileAClaim,
    Submitting,
    Success,
    AlreadySubmitted,
    Error,
}
