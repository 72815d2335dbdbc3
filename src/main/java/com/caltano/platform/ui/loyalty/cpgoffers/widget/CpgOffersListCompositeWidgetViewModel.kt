package com.caltano.platform.ui.loyalty.cpgoffers.widget

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The CPG offers widget: the offers list under a points header, with a help sheet.
 */
interface CpgOffersListCompositeWidgetViewModel :
    MviViewModel<CpgOffersListCompositeWidgetArguments, CpgOffersListCompositeWidgetIntent, CpgOffersListCompositeWidgetViewState, CpgOffersListCompositeWidgetExternalEvent>
