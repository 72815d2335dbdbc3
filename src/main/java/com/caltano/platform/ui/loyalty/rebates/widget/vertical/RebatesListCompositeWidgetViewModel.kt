package com.caltano.platform.ui.loyalty.rebates.widget.vertical

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The vertical rebates widget: a grid of rebates with the cashback balance and the clipped and
 * redeemed coupon rows.
 */
internal interface RebatesListCompositeWidgetViewModel :
    MviViewModel<RebatesListCompositeWidgetArguments, RebatesListCompositeWidgetIntent, RebatesListCompositeWidgetViewState, RebatesListCompositeWidgetExternalEvent>
