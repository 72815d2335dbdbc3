package com.caltano.platform.feature.products.presentation.api.viewmodel

import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModel

/** Featured content cards shown in the home page and the wallet; a click opens the card's link. */
interface InteractiveContentViewModel :
    MviViewModel<InteractiveContentArguments, Intent, InteractiveContentViewState, InteractiveContentExternalEvent>
