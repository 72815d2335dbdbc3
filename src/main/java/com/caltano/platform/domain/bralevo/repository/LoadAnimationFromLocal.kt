/*
 * Reads the cached scan-animation URL from local settings and wraps it in a success outcome. An
 * empty value and any exception both become Error.Unknown(null), so callers cannot tell them
 * apart.
 */
package com.caltano.platform.domain.bralevo.repository

import com.caltano.platform.domain.bralevo.models.ScanAnimation
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

internal suspend fun DefaultBraleVoRepository.loadAnimationFromLocal(): Outcome<ScanAnimation, Error> =
    try {
        // An empty stored URL means no animation has been cached yet
        val animationUrl = localDataSource.settings.getString("receipt-scan-anim-url")
        if (animationUrl.isNotEmpty()) {
            Outcome.Success(ScanAnimation(animationUrl))
        } else {
            Outcome.Error(Error.Unknown(null))
        }
    } catch (e: Exception) {
        // Keeps a failed settings read from propagating out of this suspend call.
        Outcome.Error(Error.Unknown(null))
    }
