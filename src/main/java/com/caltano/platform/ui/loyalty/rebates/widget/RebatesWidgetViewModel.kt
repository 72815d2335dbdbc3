package com.caltano.platform.ui.loyalty.rebates.widget

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The rebates carousel widget: the cashback balance above a carousel of rebates.
 */
interface RebatesWidgetViewModel :
    MviViewModel<RebatesWidgetArguments, RebatesWidgetIntent, RebatesWidgetViewState, RebatesWidgetExternalEvent>
