/*
 * Serializable singleton arguments: the widget is built without any parameters.
 */
package com.caltano.platform.ui.loyalty.challenges.widget.vertical

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
public data object ChallengesListWidgetCompositeArguments : Arguments
