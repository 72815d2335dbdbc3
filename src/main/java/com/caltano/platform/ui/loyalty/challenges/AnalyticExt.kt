package com.caltano.platform.ui.loyalty.challenges

import com.caltano.platform.domain.loyalty.models.challenges.ChallengeFlag

/**
 * The NONE flag gives null, so no analytics value is sent. Every other flag reports its name.
 */
internal fun ChallengeFlag.toAnalyticsValue(): String? {
    if (this == ChallengeFlag.NONE) {
        return null
    }
    return name
}
