/*
 * Carries the flyer id and store id that the flyer screen is opened with.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.Arguments

data class SwiftlyFlyerScreenArguments(
    val flyerId: String,
    val storeId: String
) : Arguments
