package com.caltano.platform.feature.forceudpate.presentation.navigation

import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate
import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Starts the force update flow for [forceUpdate].
 */
data class ForceUpdateStartEvent(val forceUpdate: ForceUpdate) : ExternalEvent
