package com.caltano.platform.ui.brandlandingpage.presentation.recipe

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel

/** A brand page's recipe section: it only shows the recipe it is given, and takes no intents. */
interface BriveTecPageRecipeViewModel :
    MviViewModel<BriveTecPageRecipeArguments, Nothing, BriveTecPageRecipeViewState, ExternalEvent>
