package com.caltano.platform.ui.loyalty.rebates

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * A list of rebates, as a carousel or a grid; taps clip a rebate or open it.
 */
interface RebatesListViewModel :
    MviViewModel<RebatesListArguments, RebatesListIntent, RebatesListViewState, RebatesListExternalEvent>
