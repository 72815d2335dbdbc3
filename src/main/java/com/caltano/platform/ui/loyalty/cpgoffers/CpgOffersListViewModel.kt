package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * A list of CPG (bonus) offers, all of them, the redeemed ones, or those of a US state or place.
 */
interface CpgOffersListViewModel :
    MviViewModel<CpgOffersListArguments, CpgOffersListIntent, CpgOffersListViewState, CpgOffersListExternalEvent>
