/*
 * Holds the tools tab's model state: an access token, an Airship ID, the app configuration as
 * JSON, the current service environment and the environments it may switch to. The shared
 * CommonState rides along, and copyCommon lets it be swapped out.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.config.ServiceEnvironment
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon

data class DebugToolsState(
    override val commonState: CommonState,
    val accessToken: String?,
    val airshipId: String?,
    val appConfigurationJson: String?,
    val serviceEnvironment: ServiceEnvironment?,
    val environmentSwitcherEnabled: Boolean,
    val availableEnvironments: List<ServiceEnvironment>,
    val hidden: Boolean,
) : StateCommon {
    /**
     * Only commonState changes here, and every tools field is copied over unchanged.
     */
    override fun copyCommon(commonState: CommonState): DebugToolsState {
        return copy(commonState = commonState)
    }
}

/** The tools tab starts hidden and empty; attaching fills it from the internal configuration. */
internal class DebugToolsStateFactory : ModelStateFactory {
    override fun initialModelState() = DebugToolsState(
        commonState = CommonState(),
        accessToken = null,
        airshipId = null,
        appConfigurationJson = null,
        serviceEnvironment = null,
        environmentSwitcherEnabled = false,
        availableEnvironments = emptyList(),
        hidden = true,
    )
}
