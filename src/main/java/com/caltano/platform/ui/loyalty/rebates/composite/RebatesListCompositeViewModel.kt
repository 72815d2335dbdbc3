package com.caltano.platform.ui.loyalty.rebates.composite

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The rebates screen: the rebates grid under the cashback balance status, with rows to the clipped
 * and redeemed rebates.
 */
interface RebatesListCompositeViewModel :
    MviViewModel<RebatesListCompositeArguments, RebatesListCompositeIntent, RebatesListCompositeViewState, ExternalEvent>
