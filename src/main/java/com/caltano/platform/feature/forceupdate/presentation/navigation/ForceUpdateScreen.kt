package com.caltano.platform.feature.forceupdate.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/** The force update flow's one screen: the update asked for and whether it may be skipped. */
sealed class ForceUpdateScreen : NavigationScreen {
    override val screenName: ScreenName? get() = null

    data class ForceUpdate(val forceUpdate: com.caltano.platform.feature.core.forceudpate.model.ForceUpdate) : ForceUpdateScreen()
}
