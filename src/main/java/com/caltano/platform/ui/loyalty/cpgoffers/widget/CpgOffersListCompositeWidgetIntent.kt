package com.caltano.platform.ui.loyalty.cpgoffers.widget

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

/**
 * The help icon opens the help sheet; dismissing it closes it.
 */
@Serializable
sealed class CpgOffersListCompositeWidgetIntent : Intent {
    @Serializable
    data object OnHelpPressed : CpgOffersListCompositeWidgetIntent()

    @Serializable
    data object OnSheetDismissed : CpgOffersListCompositeWidgetIntent()
}
