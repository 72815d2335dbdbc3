package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The CPG (bonus) offer details screen: the offer, how it works, its terms and the receipt scan.
 */
interface CpgOfferDetailsViewModel :
    MviViewModel<CpgOfferDetailsArguments, CpgOfferDetailsIntent, CpgOfferDetailsViewState, ExternalEvent>
