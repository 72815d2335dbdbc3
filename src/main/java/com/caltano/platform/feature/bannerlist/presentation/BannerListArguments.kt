/*
 * Carries the feature and screen identifiers the banner list receives on attach.
 */
package com.caltano.platform.feature.bannerlist.presentation

import com.caltano.platform.framework.mvi.Arguments

data class BannerListArguments(
    val featureId: String,
    val screenId: String,
) : Arguments
