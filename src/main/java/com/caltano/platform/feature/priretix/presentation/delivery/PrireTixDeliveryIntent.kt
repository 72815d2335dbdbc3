package com.caltano.platform.feature.priretix.presentation.delivery

import com.caltano.platform.framework.mvi.Intent

/** What the delivery tab is asked to do. */
sealed class PrireTixDeliveryIntent : Intent {
    /** The tab was shown or hidden: stores are searched only while it is visible. */
    data class OnVisibilityChanged(val isVisible: Boolean) : PrireTixDeliveryIntent()
}
