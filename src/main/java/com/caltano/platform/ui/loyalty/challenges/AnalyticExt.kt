package com.caltano.platform.ui.loyalty.challenges

import com.caltano.platform.domain.loyalty.models.challenges.ChallengeFlag

/**
 * Unknown flags give null, so no analytics value is sent. Every other flag reports its name.
 */
internal fun ChallengeFlag.toAnalyticsValue(): String? {
    if (this == ChallengeFlag.Unknown) {
        return null
    }
    return name
}
