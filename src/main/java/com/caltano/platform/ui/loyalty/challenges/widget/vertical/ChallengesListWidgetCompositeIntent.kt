package com.caltano.platform.ui.loyalty.challenges.widget.vertical

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

/**
 * No subclasses are declared, so no intent of this type can be created.
 */
@Serializable
public sealed class ChallengesListWidgetCompositeIntent : Intent {

}
