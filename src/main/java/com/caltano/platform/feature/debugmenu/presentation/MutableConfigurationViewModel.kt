package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel

/** One tab of the debug menu: the configurations of one kind, each with a local override. */
internal interface MutableConfigurationViewModel :
    MviViewModel<MutableConfigurationArguments, MutableConfigurationIntent, MutableConfigurationViewState, ExternalEvent>

/** Which configurations a tab lists: the app's, its feature flags, or the internal ones. */
enum class MutableConfigurationType {
    APP,
    FLAGS,
    INTERNAL,
}
