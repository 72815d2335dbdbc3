package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.Intent

/** What the flyer details screen can be asked to do. */
sealed class SwiftlyFlyerScreenIntent : Intent {
    data object OnSingleImageTap : SwiftlyFlyerScreenIntent()

    /**
     * Any int is accepted unchecked, including negative values. Only pageIndex decides equality.
     */
    data class OnPageIndexUpdate(val pageIndex: Int) : SwiftlyFlyerScreenIntent()
}
