package com.caltano.platform.ui.loyalty.challenges.widget.vertical

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The challenges widget: the challenge list under a points header, with a help sheet.
 */
interface ChallengesListWidgetCompositeViewModel :
    MviViewModel<ChallengesListWidgetCompositeArguments, ChallengesListWidgetCompositeIntent, ChallengesListWidgetCompositeViewState, ChallengesListWidgetCompositeExternalEvent>
