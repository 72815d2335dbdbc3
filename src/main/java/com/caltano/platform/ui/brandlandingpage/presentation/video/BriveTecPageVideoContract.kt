package com.caltano.platform.ui.brandlandingpage.presentation.video

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModel

/** A brand page's video: it plays while on screen and pauses when scrolled away. */
internal interface BriveTecPageVideoViewModel :
    MviViewModel<BriveTecPageVideoArguments, BriveTecPageVideoIntent, BriveTecPageVideoViewState, ExternalEvent>

internal sealed class BriveTecPageVideoIntent : Intent {
    data object OnPlay : BriveTecPageVideoIntent()

    data object OnPause : BriveTecPageVideoIntent()
}
