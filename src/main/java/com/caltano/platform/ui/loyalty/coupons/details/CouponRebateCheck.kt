/*
 * For scan-only rebate CTAs, reads whether receipt submission is locked and stores it in state.
 */
package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.framework.config.RebateCtaConfiguration

internal suspend fun DefaultCouponDetailsViewModel.checkScanOnlyRebate() {
    // Other CTA styles return without querying the lock.
    if (rebatesConfiguration.rebateCtaStyle != RebateCtaConfiguration.ScanOnly) return

    braleVoInteractor.receiptSubmissionLockSource.isReceiptSubmissionLocked().mapSuccess { locked ->
        updateState { copy(isReceiptSubmissionLocked = locked) }
    }
}
