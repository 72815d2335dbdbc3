package com.caltano.platform.ui.brandlandingpage.presentation.productsubpage

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ScreenViewModel

/** A brand page's "view all" products: one list of the products it is given. */
interface BriveTecProductSubpageViewModel :
    ScreenViewModel<BriveTecProductSubpageArguments, BriveTecProductSubpageIntent, BriveTecProductSubpageViewState, ExternalEvent>

/** The subpage takes no intents of its own; taps come from its product component. */
sealed class BriveTecProductSubpageIntent : Intent
