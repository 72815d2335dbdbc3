/*
 * Builds the first model state of the CPG offers widget, before any points balance has loaded or
 * the help icon has been pressed.
 */
package com.caltano.platform.ui.loyalty.cpgoffers.widget

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * Starts with no balance loaded and the help sheet closed.
 */
internal class CpgOffersListCompositeWidgetModelStateFactory : ModelStateFactory {
    /**
     * With pointsBalance null the view state's header icon stays null, and with
     * shouldShowHelpSheet false the sheet and its content stay null until OnHelpPressed.
     */
    override fun initialModelState(): ModelState = CpgOffersListCompositeWidgetModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        pointsBalance = null,
        shouldShowHelpSheet = false,
    )
}
