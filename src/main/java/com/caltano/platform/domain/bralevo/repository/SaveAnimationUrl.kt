/*
 * Stores only an animation's URL, through the repository's local data source.
 */
package com.caltano.platform.domain.bralevo.repository

import com.caltano.platform.domain.bralevo.models.ScanAnimation

internal suspend fun DefaultBraleVoRepository.saveAnimationUrl(animation: ScanAnimation) {
    localDataSource.storeAnimationUrl(animation.animationUrl)
}
