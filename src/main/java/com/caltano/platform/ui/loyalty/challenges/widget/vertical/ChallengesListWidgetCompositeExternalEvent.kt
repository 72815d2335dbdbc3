/*
 * Events the widget sends outward: a request for authorization, or the id of the challenge the
 * user picked.
 */
package com.caltano.platform.ui.loyalty.challenges.widget.vertical

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Polymorphic
public sealed class ChallengesListWidgetCompositeExternalEvent : ExternalEvent {
    /**
     * The SerialName strings act as the polymorphic type tags, so changing one changes the
     * serialized form.
     */
    @Serializable
    @SerialName("ChallengesListWidgetCompositeAuthorizationRequired")
    public data object AuthorizationRequired : ChallengesListWidgetCompositeExternalEvent()

    @Serializable
    @SerialName("ChallengesListWidgetCompositeDidSelectChallenge")
    public data class DidSelectChallenge(val challengeId: String) : ChallengesListWidgetCompositeExternalEvent()
}
