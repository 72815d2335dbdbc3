/*
 * Defines the two serializable actions the rebates list widget sends to the MVI framework, one for
 * each coupon row a user can select.
 */
package com.caltano.platform.ui.loyalty.rebates.widget.vertical

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

@Serializable
internal sealed class RebatesListCompositeWidgetIntent : Intent {
    @Serializable
    data object OnRedeemedCouponsSelected : RebatesListCompositeWidgetIntent()

    @Serializable
    data object OnClippedCouponsSelected : RebatesListCompositeWidgetIntent()
}
