package com.caltano.platform.ui.loyalty.bralevo

import com.caltano.platform.framework.mvi.MviViewModel

/** The receipt-scan button that coupon, deal, CPG-offer and challenge details host as a child. */
interface BraleVoViewModel : MviViewModel<BraleVoArguments, BraleVoIntent, BraleVoViewState, BraleVoExternalEvent>
