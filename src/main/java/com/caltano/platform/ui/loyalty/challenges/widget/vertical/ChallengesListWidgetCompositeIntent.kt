package com.caltano.platform.ui.loyalty.challenges.widget.vertical

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

/**
 * The help icon opens the help sheet; dismissing it closes it.
 */
@Serializable
public sealed class ChallengesListWidgetCompositeIntent : Intent {
    @Serializable
    public data object OnHelpPressed : ChallengesListWidgetCompositeIntent()

    @Serializable
    public data object OnSheetDismissed : ChallengesListWidgetCompositeIntent()
}
